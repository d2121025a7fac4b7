/*
 * Completes at once with a fixed value: on subscribe, d hands the observer ye.c_2.INSTANCE via c
 * and then value via e.
 */
package app.rx.single;

import se.p;
import se.q_2;

/** Signals a constant value. */
public final class SingleJust<T> extends p<T> {

    public final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    public void d(q_2<? super T> observer) {
        observer.c(ye.c_2.INSTANCE);
        observer.e(value);
    }
}
