/*
 * Returns the ViewModelStore of the fragment's host activity, so MainViewModel is shared with that
 * activity.
 */
package app.ui.backup;

import androidx.fragment.app.Fragment;


import cg.k_2;

public final class ActivityStoreProvider
        extends k_2
        implements bg.a_2 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException if this runs while the fragment is
        // detached.
        return activity.requireActivity().getViewModelStore();
    }

    public ActivityStoreProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
