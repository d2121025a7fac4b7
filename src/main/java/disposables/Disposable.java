/*
 * Contract for releasing a resource through a single dispose call.
 */
package disposables;

public interface Disposable {

    void dispose();
}
