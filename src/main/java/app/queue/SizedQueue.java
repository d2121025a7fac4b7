/*
 * Combines BoundedQueue with Disposable and declares no members of its own.
 */
package app.queue;

import disposables.Disposable;

public interface SizedQueue<T> extends BoundedQueue<T>, Disposable {
}
