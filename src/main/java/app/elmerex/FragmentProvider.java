/*
 * Returns the fragment given at construction on every call; ElmeRexFragment wraps it in
 * ViewModelOwnerProvider so that the fragment itself becomes the view model store owner.
 */
package app.elmerex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment activity;

    @Override
    public Object invoke() {
        return activity;
    }

    public FragmentProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
