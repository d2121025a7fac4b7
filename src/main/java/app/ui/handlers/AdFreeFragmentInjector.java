/*
 * Injection entry point that the generated component implements for AdFreeFragment.
 */
package app.ui.handlers;

public interface AdFreeFragmentInjector {
   void inject(AdFreeFragment fragment);
}
