package app.queue;

import app.stream.BaseNode;

/**
 * Exposes a BaseNode over elements of type T.
 */
public interface IteratorProvider<T> {
    BaseNode<T> getIterator();
}
