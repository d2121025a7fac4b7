/*
 * Declares four queue operations: offer with a boolean result, poll, isEmpty and clear.
 */
package app.queue;

public interface Queue<T> {
    boolean offer(T element);
    T poll();
    boolean isEmpty();
    void clear();
}
