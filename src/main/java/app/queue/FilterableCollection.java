package app.queue;

import io.reactivex.FlowableSubscriber;

/**
 * A FlowableSubscriber that also exposes a per-item boolean test.
 */
public interface FilterableCollection<T> extends FlowableSubscriber<T> {
    boolean test(T item);
}
