/*
 * Fold step that adds each element to the accumulated context. A CopyableElement is replaced by
 * its copyForChild result, so the child gets its own copy. Later elements replace earlier ones
 * with the same key.
 */
package app.eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CopyElementFold extends Lambda<CoroutineContext>
        implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    public static final CopyElementFold INSTANCE = new CopyElementFold();

    public CopyElementFold() {
        super(2);
    }

    @Override
    public CoroutineContext invoke(CoroutineContext context, CoroutineContext.Element element) {
        return context.plus(element instanceof CopyableElement ? ((CopyableElement<?>) element).copyForChild() : element);
    }
}
