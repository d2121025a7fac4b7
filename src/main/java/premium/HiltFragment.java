package premium;

import app.di2.HiltScreenFragment;

/** Hilt base of PremiumFragment: injects it through PremiumFragmentInjector. */
public abstract class HiltFragment extends HiltScreenFragment {
    @Override
    protected void injectInto(Object component) {
        ((PremiumFragmentInjector) component).injectThemeFragment((PremiumFragment) this);
    }
}
