/*
 * Produces the creation extras for the activity-scoped main view model on each invoke. It
 * delegates to ViewModelExtrasUtil.createDefaultExtras, passing the held fragment and a
 * descriptive label string.
 */
package app.pellatra;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelExtrasUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$activityViewModels$2 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
    }

    public CalendarFragment$special$$inlined$activityViewModels$2(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
