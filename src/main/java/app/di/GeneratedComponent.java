/*
 * Declares one accessor, getComponent, that yields a component of type T.
 */
package app.di;

public interface GeneratedComponent<T> {
    T getComponent();
}
