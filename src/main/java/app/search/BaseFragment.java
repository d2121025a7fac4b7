package app.search;

import app.di2.HiltScreenFragment;

/** Hilt base of SearchFragment: injects it through SearchFragmentInjector. */
public abstract class BaseFragment extends HiltScreenFragment {
    @Override
    protected void injectInto(Object component) {
        ((SearchFragmentInjector) component).injectBackupFragment((SearchFragment) this);
    }
}
