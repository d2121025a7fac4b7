/*
 * Subscribes to a source single and, if it fails, asks nextFunction for a fallback single built
 * from the error and subscribes to that instead. The inner observer is an AtomicReference holding
 * the current upstream handle, and it is itself the handle given downstream. Disposing it from
 * below therefore runs f against that reference.
 */
package app.rx.single;

import androidx.lifecycle.i_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import se.p;
import se.q_2;
import se.r;

/** Resumes the flow with the given Single returned by a function for the Throwable error. */
public final class SingleResumeNext<T> extends p<T> {

    public final r<? extends T> source;
    public final xe.c_2<? super Throwable, ? extends r<? extends T>> nextFunction;

    public SingleResumeNext(r<? extends T> source,
                            xe.c_2<? super Throwable, ? extends r<? extends T>> nextFunction) {
        this.source = source;
        this.nextFunction = nextFunction;
    }

    @Override
    public void d(q_2<? super T> observer) {
        source.a(new ResumeNextObserver<>(observer, nextFunction));
    }

    public static final class ResumeNextObserver<T> extends AtomicReference<ue.b_2> implements q_2<T>, ue.b_2 {

        public final q_2<? super T> downstream;

        public final xe.c_2<? super Throwable, ? extends r<? extends T>> nextFunction;

        public ResumeNextObserver(q_2<? super T> actual,
                                  xe.c_2<? super Throwable, ? extends r<? extends T>> nextFunction) {
            this.downstream = actual;
            this.nextFunction = nextFunction;
        }

        @Override
        public void c(ue.b_2 d) {
            // Downstream is given this observer, not d, and only when ye.b_2.n accepts d into the
            // reference.
            if (ye.b_2.n(this, d)) {
                downstream.c(this);
            }
        }

        @Override
        public void e(T value) {
            downstream.e(value);
        }

        @Override
        public void a(Throwable e) {
            r<? extends T> nextSource;

            // A throwing nextFunction or a null result ends the flow: downstream gets a ve.a_2
            // holding both the source error and that failure.
            try {
                nextSource = nextFunction.b(e);
                Objects.requireNonNull(nextSource, "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                i_2.e(ex);
                downstream.a(new ve.a_2(e, ex));
                return;
            }

            // The fallback's results reach downstream through a bf.f_2 that is also given this
            // observer.
            nextSource.a(new bf.f_2<>(this, downstream));
        }

        @Override
        public void f() {
            ye.b_2.b(this);
        }
    }
}
