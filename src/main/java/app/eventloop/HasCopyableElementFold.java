/*
 * Fold step that becomes true once any element is a CopyableElement and then stays true. Starting
 * from false, it answers whether a context holds one.
 */
package app.eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HasCopyableElementFold extends Lambda<Boolean>
        implements Function2<Boolean, CoroutineContext.Element, Boolean> {

    public static final HasCopyableElementFold INSTANCE = new HasCopyableElementFold();

    public HasCopyableElementFold() {
        super(2);
    }

    @Override
    public Boolean invoke(Boolean hasCopyable, CoroutineContext.Element element) {
        boolean found = hasCopyable;
        return found || element instanceof CopyableElement;
    }
}
