/*
 * Returns what ViewModelFactoryUtil.createDefaultFactory gives for the stored fragment.
 * BackupFragment uses it as the factory source of its activity-scoped MainViewModel lazy.
 */
package app.ui.backup;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelFactoryUtil;

import cg.k_2;

public final class ActivityFactoryProvider
        extends k_2
        implements bg.a_2 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(activity, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityFactoryProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
