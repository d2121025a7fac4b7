/*
 * Contract the generated component is cast to so it can inject a PriteLorFragment.
 */
package app.pritelor;

public interface FragmentInjector {
   void inject(PriteLorFragment fragment);
}
