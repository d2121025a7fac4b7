package app.queue;

import org.reactivestreams.Subscription;

/**
 * A BoundedQueue that is also a Subscription and declares no members itself.
 */
public interface ObservableQueue<T> extends BoundedQueue<T>, Subscription {
}
