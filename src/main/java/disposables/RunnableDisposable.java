/*
 * Disposable that runs a stored action the first time it is disposed; clearing the reference marks
 * it as disposed.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet ensures the action runs once even when several threads dispose at the same
            // time; only the thread that takes the non-null value runs it.
            Runnable andSet = getAndSet(null);
            if (andSet != null) {
                andSet.run();
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.b("RunnableDisposable(disposed=");
        builder.append(isDisposed());
        builder.append(", ");
        builder.append(get());
        builder.append(")");
        return builder.toString();
    }
}
