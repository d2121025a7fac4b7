package app.queue;

import app.closeable.Closeable;

/**
 * A BoundedQueue that is also Closeable and declares no members itself.
 */
public interface ObservableQueue<T> extends BoundedQueue<T>, Closeable {
}
