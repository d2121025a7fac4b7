package app.search;

/** Fills SearchFragment from the fragment component. */
public interface SearchFragmentInjector {

    void injectBackupFragment(SearchFragment fragment);
}
