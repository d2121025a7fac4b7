/*
 * Produces the view model factory for the activity-scoped main view model on each invoke. It
 * delegates to ViewModelFactoryUtil.createDefaultFactory with the held fragment and a descriptive
 * label, and works alongside the store and extras producers.
 */
package app.pellatra;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelFactoryUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFragment$special$$inlined$activityViewModels$3 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public CalendarFragment$special$$inlined$activityViewModels$3(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
