/*
 * Builds contexts for new coroutines and finds undispatched continuations that must restore
 * thread-context state. newCoroutineContext merges the provider's context with the given one
 * through foldCopies, then adds Dispatchers.Default when there is no interceptor. foldCopies
 * handles CopyableElement entries specially, and uses containsCopyable to skip that work when
 * neither side has any.
 */
package app.eventloop;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.internal.Ref;

public final class CoroutineContextsKt {

    public static final CoroutineContext newCoroutineContext(ContextProvider contextProvider, CoroutineContext context) {
        CoroutineContext combined = foldCopies(contextProvider.getDispatchContext(), context, true);
        // Adds Default only when no ContinuationInterceptor is present. The identity check skips
        // the lookup when the result already is Default.
        return combined != Dispatchers.Default
            && combined.get(ContinuationInterceptor.Key) == null
            ? combined.plus(Dispatchers.Default)
            : combined;
    }

    public static final UndispatchedContinuation<?> findUndispatchedCoroutine(
        Continuation<?> continuation, CoroutineContext context, Object oldValue
    ) {
        UndispatchedContinuation<?> undispatched = null;
        // Only continuations that are stack frames can be walked, and only contexts that carry
        // CoroutineIdKey are tracked. Any other case returns null.
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (context.get(CoroutineIdKey.INSTANCE) == null) {
            return null;
        }

        // Walk up the caller frames until a boundary or an undispatched coroutine is reached
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        // The walk stops at a ContinuationBoundary, at the top of the caller chain, or at the
        // first UndispatchedContinuation found.
        while (!(frame instanceof ContinuationBoundary)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
                break;
            }

            if (frame instanceof UndispatchedContinuation) {
                undispatched = (UndispatchedContinuation<?>) frame;
                break;
            }
        }

        if (undispatched != null) {
            // Stores the pair on that continuation, whose resumeUndispatched restores it later
            // instead of the caller doing it now.
            undispatched.threadLocalState.set(new Pair<>(context, oldValue));
        }
        return undispatched;
    }

    public static final CoroutineContext foldCopies(CoroutineContext originalContext, CoroutineContext appendContext, boolean isNewCoroutine) {
        boolean originalHasCopyable = containsCopyable(originalContext);
        boolean appendHasCopyable = containsCopyable(appendContext);
        // With no copyable element on either side, a plain plus is enough.
        if (!originalHasCopyable && !appendHasCopyable) {
            return originalContext.plus(appendContext);
        }

        final Ref.ObjectRef<CoroutineContext> leftoverContext = new Ref.ObjectRef<>();
        leftoverContext.element = appendContext;
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // Each original copyable element is either merged with the append element of the same key
        // or kept alone; other elements pass through unchanged. Merged keys are removed from the
        // leftover, so they are not added twice.
        CoroutineContext folded = originalContext.<CoroutineContext>fold(empty, (accumulator, element) -> {
            CoroutineContext result = element;
            if (element instanceof CopyableElement) {
                CoroutineContext.Element newElement = leftoverContext.element.get(element.getKey());
                if (newElement == null) {
                    CopyableElement<?> copyable = (CopyableElement<?>) element;
                    // copyForChild runs only for a new coroutine; otherwise the original element
                    // is kept as is.
                    result = isNewCoroutine ? copyable.copyForChild() : copyable;
                } else {
                    leftoverContext.element = leftoverContext.element.minusKey(element.getKey());
                    result = ((CopyableElement<?>) element).mergeForChild(newElement);
                }
            }
            return accumulator.plus(result);
        });
        if (appendHasCopyable) {
            // Copyable elements still left in appendContext are also copied, through
            // CopyElementFold.
            leftoverContext.element = leftoverContext.element.fold(empty, CopyElementFold.INSTANCE);
        }

        // Leftover append elements are added last, so on a key clash they replace what the fold
        // produced.
        return folded.plus(leftoverContext.element);
    }

    public static final boolean containsCopyable(CoroutineContext context) {
        return context.fold(Boolean.FALSE, HasCopyableElementFold.INSTANCE);
    }
}
