/*
 * Wraps a source single so that a callback sees each success value before the downstream observer
 * does. d subscribes the source with a DoOnSuccessObserver, which forwards c and a unchanged and
 * runs the callback in e.
 */
package app.rx.single;

import androidx.lifecycle.i_2;

import se.p;
import se.q_2;
import se.r;

/** Calls a callback with the value when onSuccess is invoked. */
public final class SingleDoOnSuccess<T> extends p<T> {

    public final r<T> source;
    public final xe.b_2<? super T> onSuccess;

    public SingleDoOnSuccess(r<T> source, xe.b_2<? super T> onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    public void d(q_2<? super T> observer) {
        source.a(new DoOnSuccessObserver(observer));
    }

    public final class DoOnSuccessObserver implements q_2<T> {

        public final q_2<? super T> downstream;

        public DoOnSuccessObserver(q_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void c(ue.b_2 d) {
            downstream.c(d);
        }

        @Override
        public void e(T t) {
            // If the callback throws, downstream gets that throwable through a instead of the
            // value, and the return keeps e from also firing.
            try {
                onSuccess.f(t);
            } catch (Throwable ex) {
                i_2.e(ex);
                downstream.a(ex);
                return;
            }

            downstream.e(t);
        }

        @Override
        public void a(Throwable t) {
            downstream.a(t);
        }
    }
}
