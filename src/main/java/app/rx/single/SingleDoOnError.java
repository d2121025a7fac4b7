/*
 * Wraps a source single so that a callback sees any error before the downstream observer does. d
 * subscribes the source with a DoOnErrorObserver, which forwards c and e unchanged. In a, it runs
 * the callback first and then passes an error on.
 */
package app.rx.single;

import androidx.lifecycle.i_2;

import se.p;
import se.q_2;
import se.r;

/** Calls a callback with the throwable before the current Single invokes onError. */
public final class SingleDoOnError<T> extends p<T> {

    public final r<T> source;
    public final xe.b_2<? super Throwable> onError;

    public SingleDoOnError(r<T> source, xe.b_2<? super Throwable> onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    public void d(q_2<? super T> observer) {
        source.a(new DoOnErrorObserver(observer));
    }

    public final class DoOnErrorObserver implements q_2<T> {

        public final q_2<? super T> downstream;

        public DoOnErrorObserver(q_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void c(ue.b_2 d) {
            downstream.c(d);
        }

        @Override
        public void e(T t) {
            downstream.e(t);
        }

        @Override
        public void a(Throwable t) {
            // A throwing callback still yields exactly one downstream error: a ve.a_2 made from
            // the original error and the callback's failure, so neither is dropped.
            try {
                onError.f(t);
            } catch (Throwable ex) {
                i_2.e(ex);
                t = new ve.a_2(t, ex);
            }

            downstream.a(t);
        }
    }
}
