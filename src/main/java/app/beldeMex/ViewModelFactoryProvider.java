/*
 * Feeds MainViewModel's ViewModelLazy in BeldeMexFragment its factory by passing the fragment and
 * a descriptive string to ViewModelFactoryUtil.
 */
package app.beldeMex;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelFactoryUtil;

// Supplies the activity's default factory for activity-scoped view models
public final class ViewModelFactoryProvider extends cg.k_2 implements bg.a_2 {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // Called when ViewModelLazy builds the view model, not when this provider is constructed.
        return ViewModelFactoryUtil.createDefaultFactory(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
