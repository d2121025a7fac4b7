/*
 * Bridges a LiveData Observer to an l_2 function by passing every changed value, unchanged, to
 * function.k. Both type branches do the same forwarding; SplashFragment creates it with type 0 for
 * its message stream.
 */
package app.splash;

import androidx.lifecycle.Observer;

import functions.l_2;

import ads.core.le2;


public final class LiveDataObserver implements Observer {
    public final int type;
    public final l_2 function;

    public LiveDataObserver(l_2 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                l_2 function = this.function;
                int i = SplashFragment.SPLASH_ID;
                le2.m(function, "$tmp0");
                // The function's return value is discarded.
                function.k(obj);
                break;
            }

            default: {
                l_2 function = this.function;
                le2.m(function, "$tmp0");
                function.k(obj);
            }
        }
    }
}
