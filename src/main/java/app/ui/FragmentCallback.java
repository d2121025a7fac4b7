/*
 * Callback that hands a PostExportFragment to whoever implements onFragment.
 */
package app.ui;

public interface FragmentCallback {
    void onFragment(PostExportFragment fragment);
}
