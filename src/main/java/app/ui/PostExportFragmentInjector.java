package app.ui;

/** Fills PostExportFragment; HiltBaseFragment gets it from the fragment component and calls it once. */
public interface PostExportFragmentInjector {

    void bindFragment(PostExportFragment fragment);
}
