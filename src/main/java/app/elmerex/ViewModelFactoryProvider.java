/*
 * Supplies the factory for the activity-scoped MainViewModel in ElmeRexFragment by handing the
 * fragment and a label string to ViewModelFactoryUtil, calling it afresh on each invoke.
 */
package app.elmerex;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelFactoryUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment activity;

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(activity, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
