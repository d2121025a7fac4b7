package app.postdetails;

/** The post pager's injector as the fragment component lists it: the same inject as yh.FragmentInjector. */
public interface FragmentInjector extends yh.FragmentInjector {
}
