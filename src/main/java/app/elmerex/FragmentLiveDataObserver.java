/*
 * Observer that hands each LiveData value, unchanged, to a single-argument callback supplied at
 * construction.
 */
package app.elmerex;

import androidx.lifecycle.Observer;

import app.pellatra.CalendarFragment;

import functions.l_2;

import ads.core.le2;

public final class FragmentLiveDataObserver implements Observer {

    /**
     * Distinguishes case 0 from all other values, yet both branches call k on callback with the
     * same argument, so the result is identical for every type.
     */
    public final int type;

    public final l_2 callback;

    public FragmentLiveDataObserver(l_2 oneArgFunction, int i) {
        this.type = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                l_2 oneArgFunction = this.callback;
                int i = ElmeRexFragment.DEFAULT_VALUE;
                le2.m(oneArgFunction, "$tmp0");
                oneArgFunction.k(obj);
                return;
            default:
                l_2 oneArgFunction2 = this.callback;
                int i2 = CalendarFragment.DEFAULT_INDEX;
                le2.m(oneArgFunction2, "$tmp0");
                oneArgFunction2.k(obj);
                return;
        }
    }
}
