/*
 * Binds one ThreadLocal to one value as a context element keyed by that ThreadLocal. b0 installs
 * the value on the current thread and returns what was there; W puts that returned value back, so
 * each b0 must be paired with a W on the same thread. f finds this element and Z removes it only
 * when the given key equals its own.
 */
package app.coroutine;

import functions.p;

import ads.core.le2;

import app.eventloop.w1_2;

import tf.f_2;
import tf.f_2.a_2;
import tf.f_2.b_2;
import tf.h_2;

public final class ThreadLocalElement<T> implements w1_2<T> {
    public final T value;
    public final ThreadLocal<T> threadLocal;
    public final b_2<?> key;

    @Override
    public f_2 m0(f_2 context) {
        return a_2.a_3.d(this, context);
    }

    @Override
    public <R> R f0(R initial, p<? super R, ? super a_2, ? extends R> twoArgFunction) {
        return a_2.a_3.a(this, initial, twoArgFunction);
    }

    @Override
    public <E extends a_2> E f(b_2<E> otherKey) {
        if (le2.f(getKey(), otherKey)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public f_2 Z(b_2<?> otherKey) {
        if (le2.f(getKey(), otherKey)) {
            return h_2.u;
        }
        return this;
    }

    public ThreadLocalElement(T value, ThreadLocal<T> threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // The key is built from the ThreadLocal alone, so elements sharing a ThreadLocal are
        // looked up under keys built the same way.
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public b_2<?> getKey() {
        return this.key;
    }

    @Override
    public T b0(f_2 context) {
        T oldState = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return oldState;
    }


    @Override
    public void W(f_2 context, T oldState) {
        this.threadLocal.set(oldState);
    }

    @Override
    public String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }
}
