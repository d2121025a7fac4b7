/*
 * Serves two roles depending on how it is called. As a success callback, target is a single's
 * emitter reference and the value reaches its downstream observer at most once. As a LiveData
 * observer, target is a one-argument function that receives each value, and both kind branches do
 * the same.
 */
package app.affirmation.ui;

import ads.core.Intrinsics;
import androidx.lifecycle.Observer;
import app.thanks.ThanksFragment;
import disposables.Disposable;
import disposal.DisposableState;
import functions.OneArgFunction;
import rx.single.CreatedSingle;
import tasks.SuccessCallback;

public final class RxSingleObserver implements Observer, SuccessCallback {

    public final Object target;
    public final int kind;

    public RxSingleObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Hands the value to the wrapped emitter unless it has already been disposed
    @Override
    public void onSuccess(Object t) {
        // The cast means onSuccess needs an emitter reference as target; an instance built around
        // a function throws ClassCastException here.
        CreatedSingle.EmitterReference singleObserver = (CreatedSingle.EmitterReference) target;

        Object current = singleObserver.get();
        DisposableState disposed = DisposableState.DISPOSED;
        if (current != disposed) {
            // getAndSet claims the emitter atomically, so of two racing calls only one sees a
            // non-disposed previous value and emits.
            Disposable d = (Disposable) singleObserver.getAndSet(disposed);
            if (d != disposed) {
                try {
                    // A null value is delivered downstream as an error instead of a success.
                    if (t == null) {
                        singleObserver.observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        singleObserver.observer.onSuccess(t);
                    }
                } finally {
                    // The previous resource is disposed in finally, so it is released even if the
                    // downstream observer throws.
                    if (d != null) {
                        d.dispose();
                    }
                }
            }
        }
        // finish runs on every path, including when the emitter was already disposed.
        singleObserver.finish();
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                OneArgFunction onSuccess = (OneArgFunction) target;
                int none = AffirmationManagerFragment.NONE;
                Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
                onSuccess.invoke(value);
                return;
            default:
                OneArgFunction consumer = (OneArgFunction) target;
                int zero = ThanksFragment.ZERO;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
        }
    }
}
