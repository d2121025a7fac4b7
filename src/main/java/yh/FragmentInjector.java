/*
 * Member-injection entry point that HiltBaseFragment.inject gets from the generated component and
 * calls.
 */
package yh;

public interface FragmentInjector {
    void inject(PostDetailsFragment fragment);
}
