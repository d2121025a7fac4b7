package app.ui.backup;

import app.di2.HiltScreenFragment;

/** Hilt base of BackupFragment: injects it through BackupFragmentListener. */
public abstract class BackupBaseFragment extends HiltScreenFragment {
    @Override
    protected void injectInto(Object component) {
        ((BackupFragmentListener) component).bindFragment((BackupFragment) this);
    }
}
