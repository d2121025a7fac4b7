package app.pellatra;

import app.di2.HiltScreenFragment;

/** Hilt base of CalendarFragment: injects it through CalendarFragmentInjector. */
public abstract class HiltFragment extends HiltScreenFragment {
    @Override
    protected void injectInto(Object component) {
        ((CalendarFragmentInjector) component).injectPremiumFragment((CalendarFragment) this);
    }
}
