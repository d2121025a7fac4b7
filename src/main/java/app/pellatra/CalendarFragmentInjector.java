package app.pellatra;

/** Fills CalendarFragment from the fragment component. */
public interface CalendarFragmentInjector {

    void injectPremiumFragment(CalendarFragment fragment);
}
