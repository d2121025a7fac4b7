/*
 * Single-method contract that maps any object to an int.
 */
package ads.core;

public interface ValueConverter {
    int convert(Object value);
}
