package premium;

/** Fills PremiumFragment from the fragment component. */
public interface PremiumFragmentInjector {

    void injectThemeFragment(PremiumFragment fragment);
}
