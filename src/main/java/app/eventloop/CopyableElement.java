/*
 * Thread context element that can copy itself for a child coroutine, or merge with an element that
 * overrides it.
 */
package app.eventloop;

import kotlin.coroutines.CoroutineContext;

public interface CopyableElement<S> extends kotlinx.coroutines.ThreadContextElement<S> {

    CopyableElement<S> copyForChild();

    CoroutineContext mergeForChild(CoroutineContext.Element overwritingElement);
}
