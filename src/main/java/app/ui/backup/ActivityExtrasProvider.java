/*
 * Returns what ViewModelExtrasUtil.createDefaultExtras gives for the stored fragment and the
 * requireActivity extras label. BackupFragment uses it as the extras source of its MainViewModel
 * lazy.
 */
package app.ui.backup;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelExtrasUtil;

import cg.k_2;

public final class ActivityExtrasProvider
        extends k_2
        implements bg.a_2 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(activity, "requireActivity().defaultViewModelCreationExtras");
    }

    public ActivityExtrasProvider(bg.a_2 function0, Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
