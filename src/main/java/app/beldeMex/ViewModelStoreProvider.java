/*
 * Ties MainViewModel to the host activity's ViewModelStore rather than to the fragment's.
 */
package app.beldeMex;

import androidx.fragment.app.Fragment;


// Supplies the activity's ViewModelStore for activity-scoped view models
public final class ViewModelStoreProvider extends cg.k_2 implements bg.a_2 {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached. Every
        // fragment of the same activity gets this same store.
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
