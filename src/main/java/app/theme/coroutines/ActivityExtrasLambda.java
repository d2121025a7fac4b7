/*
 * Supplies activity-level view model creation extras: each invoke passes the held fragment and a
 * label string to ViewModelExtrasUtil.createDefaultExtras and returns its result.
 * ThemeSelectFragment uses it for the main view model.
 */
package app.theme.coroutines;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelExtrasUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityExtrasLambda(Function0 function0, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
