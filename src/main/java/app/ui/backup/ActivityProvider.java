/*
 * Returns the fragment it was built with. BackupFragment wraps it in OwnerProvider so that this
 * fragment becomes the store owner for BackupViewModel.
 */
package app.ui.backup;

import androidx.fragment.app.Fragment;

import cg.k_2;

public final class ActivityProvider
        extends k_2
        implements bg.a_2 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        return this.activity;
    }

    public ActivityProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
