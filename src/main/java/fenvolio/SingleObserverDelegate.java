package fenvolio;

import java.util.concurrent.atomic.AtomicReference;

import se.q_2;

/**
 * Forwards results to a {@link q_2} and hands the upstream disposable to a shared reference.
 */
public final class SingleObserverDelegate<T> implements q_2<T> {
    public final AtomicReference<ue.b_2> parentDisposable;
    public final q_2<? super T> downstream;

    public SingleObserverDelegate(
            AtomicReference<ue.b_2> parentDisposable, q_2<? super T> downstream) {
        this.parentDisposable = parentDisposable;
        this.downstream = downstream;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void a(Throwable throwable) {
        downstream.a(throwable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void c(ue.b_2 disposable) {
        // The upstream disposable is not passed downstream; it goes into the shared
        // parentDisposable through ye.b_2.m, so whoever holds that reference can dispose it.
        ye.b_2.m(parentDisposable, disposable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void e(T result) {
        downstream.e(result);
    }
}
