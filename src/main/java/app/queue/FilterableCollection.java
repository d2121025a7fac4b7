package app.queue;

import app.stream.Collection2;

/**
 * A Collection2 that also exposes a per-item boolean test.
 */
public interface FilterableCollection<T> extends Collection2<T> {
    boolean test(T item);
}
