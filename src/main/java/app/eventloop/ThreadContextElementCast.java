/*
 * Function object, shared through INSTANCE, for mapping context elements. As a Kotlin Lambda of
 * arity 1, it can be passed wherever a Function1 is expected.
 */
package app.eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Returns the element as a ThreadContextElement, or null for any other element type.
 */
public final class ThreadContextElementCast extends Lambda<ThreadContextElement>
        implements Function1<CoroutineContext.Element, ThreadContextElement> {

    public static final ThreadContextElementCast INSTANCE = new ThreadContextElementCast();

    public ThreadContextElementCast() {
        super(1);
    }

    @Override
    public ThreadContextElement invoke(CoroutineContext.Element it) {
        return it instanceof ThreadContextElement ? (ThreadContextElement) it : null;
    }
}
