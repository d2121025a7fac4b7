package app.queue;

import app.stream.ListIterator;

/**
 * Exposes a ListIterator over elements of type T.
 */
public interface ListIteratorProvider<T> {
    ListIterator<T> getListIterator();
}
