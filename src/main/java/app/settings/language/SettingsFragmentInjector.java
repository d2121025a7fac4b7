package app.settings.language;

/** Fills SettingsFragment; HiltFragment gets it from the fragment component and calls it once. */
public interface SettingsFragmentInjector {

    void injectOtherSettingsFragment(SettingsFragment fragment);
}
