/*
 * Single-method interface whose implementers supply a no-argument refresh action with no result.
 */
package app.di2;

public interface Refreshable {
    void refresh();
}
