/*
 * Component contract that ThemeHostFragment casts its generated component to, in order to inject
 * ThemeSelectFragment.
 */
package app.theme.coroutines;

public interface FragmentInjector {
    void inject(ThemeSelectFragment themeSelectFragment);
}
