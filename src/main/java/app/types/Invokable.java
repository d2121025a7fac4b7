/*
 * Contract for an object called with any arguments that returns R and has a label.
 */
package app.types;

public interface Invokable<R> {

    R invoke(Object... args);

    String label();
}
