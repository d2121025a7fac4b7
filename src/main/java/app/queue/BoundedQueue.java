/*
 * Extends Queue with one method, priorityOf, that maps an int priority to an int.
 */
package app.queue;

public interface BoundedQueue<T> extends Queue<T> {
    int priorityOf(int queuePriority);
}
