package app.queue;

import io.reactivex.ObservableSource;

/**
 * Exposes the ObservableSource of elements of type T.
 */
public interface IteratorProvider<T> {
    ObservableSource<T> getIterator();
}
