package app.home;

/** The home screen's injector as the fragment component lists it: the same inject3 as FragmentInjector. */
public interface HomeFragmentInjector extends FragmentInjector {
}
