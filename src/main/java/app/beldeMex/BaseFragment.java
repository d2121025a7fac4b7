package app.beldeMex;

import app.di2.HiltScreenFragment;

/** Hilt base of BeldeMexFragment: injects it through BeldeMexAttachListener. */
public abstract class BaseFragment extends HiltScreenFragment {
    @Override
    protected void injectInto(Object component) {
        ((BeldeMexAttachListener) component).injectSettingsFragment((BeldeMexFragment) this);
    }
}
