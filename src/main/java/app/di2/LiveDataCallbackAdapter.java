/*
 * LiveData Observer that forwards each emitted value to a single-argument callback given at
 * construction.
 */
package app.di2;

import androidx.lifecycle.Observer;

import app.addpost.AddPostFragment;

import functions.l_2;

import ads.core.le2;

import net.zalrenor.app.MainActivity;

import premium.PremiumFragment;

public final class LiveDataCallbackAdapter implements Observer {

    /**
     * Selects one of three branches (0, 1, anything else), but each branch makes the identical k
     * call on callback. Any int, negatives included, therefore gives the same result.
     */
    public final int type;

    public final l_2 callback;

    public LiveDataCallbackAdapter(l_2 oneArgFunction, int i) {
        this.type = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                l_2 oneArgFunction = this.callback;
                int i = MainActivity.DEFAULT_INT;
                le2.m(oneArgFunction, "$tmp0");
                oneArgFunction.k(obj);
                return;
            case 1:
                l_2 oneArgFunction2 = this.callback;
                int i2 = AddPostFragment.INITIAL_INDEX;
                le2.m(oneArgFunction2, "$tmp0");
                oneArgFunction2.k(obj);
                return;
            default:
                l_2 oneArgFunction3 = this.callback;
                int i3 = PremiumFragment.DEFAULT_FLAG;
                le2.m(oneArgFunction3, "$tmp0");
                oneArgFunction3.k(obj);
                return;
        }
    }
}
