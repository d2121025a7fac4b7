/*
 * Injection entry point that the generated component is cast to in order to inject
 * TagManagerFragment.
 */
package app.tagmanager.async;

public interface TagFragmentInjector {
    void inject(TagManagerFragment fragment);
}
