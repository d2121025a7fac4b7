/*
 * LiveData Observer that sends each emitted value to a single-argument callback fixed at
 * construction.
 */
package app.elmerex;

import androidx.lifecycle.Observer;

import app.pellatra.CalendarFragment;

import app.tagmanager.async.TagManagerFragment;

import functions.l_2;

import ads.core.le2;

public final class SearchObserverAdapter implements Observer {

    /**
     * Three branches exist (0, 1, anything else), but each makes the same k call on callback with
     * the same value, so the chosen type never affects the result.
     */
    public final int type;

    public final l_2 callback;

    public SearchObserverAdapter(l_2 oneArgFunction, int i) {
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
            case 1:
                l_2 oneArgFunction2 = this.callback;
                int i2 = CalendarFragment.DEFAULT_INDEX;
                le2.m(oneArgFunction2, "$tmp0");
                oneArgFunction2.k(obj);
                return;
            default:
                l_2 oneArgFunction3 = this.callback;
                int i3 = TagManagerFragment.VISIBLE;
                le2.m(oneArgFunction3, "$tmp0");
                oneArgFunction3.k(obj);
                return;
        }
    }
}
