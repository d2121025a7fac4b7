/*
 * Supplies CreationExtras for MainViewModel's ViewModelLazy in BeldeMexFragment by handing the
 * fragment and a descriptive string to ViewModelExtrasUtil.
 */
package app.beldeMex;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelExtrasUtil;

// Supplies the activity's default creation extras for activity-scoped view models
public final class CreationExtrasProvider extends cg.k_2 implements bg.a_2 {
    public final Fragment $this_activityViewModels;

    public CreationExtrasProvider(bg.a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // Called when ViewModelLazy builds the view model, not when this provider is constructed.
        return ViewModelExtrasUtil.createDefaultExtras(this.$this_activityViewModels, "requireActivity().defaultViewModelCreationExtras");
    }
}
