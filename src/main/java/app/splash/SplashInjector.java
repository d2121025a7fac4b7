/*
 * Injection entry point that HiltFragmentBase.inject casts its generated component to and calls
 * once.
 */
package app.splash;

public interface SplashInjector {
    void injectSplashFragment(SplashFragment fragment);
}
