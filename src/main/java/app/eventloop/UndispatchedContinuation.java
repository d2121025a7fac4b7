/*
 * Continuation resumed without dispatch that keeps thread-context state for later restoration. The
 * constructor saves the context and its old thread value when the wrapped continuation's
 * interceptor is not a DispatcherElement. resumeUndispatched restores any saved state and resumes
 * the delegate with the thread context updated. findUndispatchedCoroutine and tryClearThreadLocal
 * then decide which side restores the context afterwards.
 */
package app.eventloop;

import androidx.lifecycle.e1_2;
import app.coroutine.DispatchedTask;
import app.coroutine.ThreadContextKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedContinuation<T> extends DispatchedTask<T> {

    public ThreadLocal<Pair<CoroutineContext, Object>> threadLocalState = new ThreadLocal<>();

    public UndispatchedContinuation(CoroutineContext context, Continuation<? super T> continuation) {
        // Adds CoroutineIdKey when it is missing, so the check in findUndispatchedCoroutine passes
        // for this context.
        super(context.get(CoroutineIdKey.INSTANCE) == null
            ? context.plus(CoroutineIdKey.INSTANCE)
            : context, continuation);
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof DispatcherElement)) {
            // Updating and then restoring at once only captures the old thread value, which is
            // saved with the context.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oldValue);
            this.threadLocalState.set(new Pair<>(context, oldValue));
        }
    }

    @Override
    public void resumeUndispatched(Object state) {
        // State saved by the constructor or by findUndispatchedCoroutine is restored and cleared
        // before the delegate resumes.
        Pair<CoroutineContext, Object> saved = this.threadLocalState.get();
        UndispatchedContinuation<?> undispatched = null;
        if (saved != null) {
            ThreadContextKt.restoreThreadContext(saved.getFirst(), saved.getSecond());
            this.threadLocalState.set(null);
        }

        Object result = e1_2.h(state, this.delegate);
        Continuation<T> delegate = this.delegate;
        CoroutineContext context = delegate.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        // An undispatched caller is looked up only when some thread element was actually set.
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatched = CoroutineContextsKt.findUndispatchedCoroutine(delegate, context, oldValue);
        }

        try {
            this.delegate.resumeWith(result);
        } finally {
            // Restores here when there is no undispatched caller. Also restores when
            // tryClearThreadLocal finds that caller's state still pending and clears it. If that
            // state was already cleared, nothing is restored here.
            if (undispatched == null || undispatched.tryClearThreadLocal()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }

    /**
     * Returns true only when state was still stored, and clears it. False means it was already
     * cleared or never set.
     */
    public final boolean tryClearThreadLocal() {
        if (this.threadLocalState.get() == null) {
            return false;
        } else {
            this.threadLocalState.set(null);
            return true;
        }
    }
}
