/*
 * Returns the fragment it was built with, which makes that fragment the ViewModelStoreOwner for
 * fragment-scoped view models.
 */
package app.pellatra;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$viewModels$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public CalendarFragment$special$$inlined$viewModels$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
