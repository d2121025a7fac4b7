/*
 * Returns the ViewModelStore of the fragment's host activity, so view models built from it are
 * shared across that activity; requireActivity throws IllegalStateException before attachment.
 */
package app.elmerex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment activity;

    @Override
    public Object invoke() {
        return activity.requireActivity().getViewModelStore();
    }

    public ViewModelStoreProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
