/*
 * Allocates bufferSize + 1 slots; current starts as the same array as buffer, and offset starts at
 * zero.
 */
package support.concurrent;

public class CircularArray<T> {
    public int offset;
    public final Object[] buffer;
    public Object[] current;

    public CircularArray(int bufferSize) {
        this.buffer = new Object[bufferSize + 1];
        this.current = this.buffer;
    }
}
