package app.eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the element as a DispatcherElement, or null for any other element type.
 */
public final class ThreadContextElementCast extends Lambda<DispatcherElement>
        implements Function1<CoroutineContext.Element, DispatcherElement> {

    public static final ThreadContextElementCast INSTANCE = new ThreadContextElementCast();

    public ThreadContextElementCast() {
        super(1);
    }

    @Override
    public DispatcherElement invoke(CoroutineContext.Element it) {
        return it instanceof DispatcherElement ? (DispatcherElement) it : null;
    }
}
