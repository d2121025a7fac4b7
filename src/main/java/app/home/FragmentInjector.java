/*
 * BaseHiltFragment casts its generated component to this to inject HomeFragment.
 */
package app.home;

public interface FragmentInjector {
  void inject3(HomeFragment fragment);
}
