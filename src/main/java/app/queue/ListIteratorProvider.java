package app.queue;

import org.reactivestreams.Publisher;

/**
 * Exposes the Publisher of elements of type T.
 */
public interface ListIteratorProvider<T> {
    Publisher<T> getListIterator();
}
