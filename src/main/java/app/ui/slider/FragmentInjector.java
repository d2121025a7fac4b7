/*
 * Declares the inject call that BaseHiltFragment makes on its component for a SliderFragment.
 */
package app.ui.slider;

public interface FragmentInjector {
    void inject(SliderFragment fragment);
}
