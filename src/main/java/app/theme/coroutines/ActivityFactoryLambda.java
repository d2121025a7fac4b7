/*
 * Returns the factory for the activity-scoped main view model by passing the held fragment and a
 * label string to ViewModelFactoryUtil.createDefaultFactory on every invoke.
 */
package app.theme.coroutines;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelFactoryUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
