package app.beldeMex;

import androidx.fragment.app.Fragment;

// Returns the fragment itself as the owner of its view models
public final class ActivityProvider extends cg.k_2 implements bg.a_2 {
    public final Fragment $this_viewModels;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        // Returning the fragment and not its activity keeps the listing view model out of the
        // activity's store.
        return this.$this_viewModels;
    }
}
