/*
 * Supplies the host activity's ViewModelStore on demand, so a view model obtained through it is
 * shared at activity scope. requireActivity throws if the fragment is not attached.
 */
package app.pellatra;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$activityViewModels$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public CalendarFragment$special$$inlined$activityViewModels$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
