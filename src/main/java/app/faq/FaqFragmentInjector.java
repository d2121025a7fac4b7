/*
 * Injection target that the fragment's generated component is cast to when injecting FaqFragment.
 */
package app.faq;

public interface FaqFragmentInjector {
   void injectFragment(FaqFragment fragment);
}
