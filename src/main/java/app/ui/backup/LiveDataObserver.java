/*
 * Adapts a callback to a LiveData Observer: onChanged hands each value unchanged to the callback's
 * k method. Both branches do exactly this, so the mode does not change the outcome.
 */
package app.ui.backup;

import androidx.lifecycle.Observer;

import app.ui.PostExportFragment;

import functions.l_2;

public final class LiveDataObserver implements Observer {
    public final int mode;
    public final l_2 callback;

    public LiveDataObserver(l_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
        case 0:
            {
                l_2 callback = this.callback;
                int index = BackupFragment.DEFAULT_INDEX;
                callback.k(obj);
                return;
            }
        default:
            {
                l_2 callback = this.callback;
                int index = PostExportFragment.DEFAULT_INDEX;
                callback.k(obj);
                return;
            }
        }
    }
}
