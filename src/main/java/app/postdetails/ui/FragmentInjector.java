/*
 * Injection entry point; BaseHiltFragment casts its generated component to this to inject
 * PostDetailsFragment.
 */
package app.postdetails.ui;

public interface FragmentInjector {
    void injectPostDetailsFragment(PostDetailsFragment fragment);
}
