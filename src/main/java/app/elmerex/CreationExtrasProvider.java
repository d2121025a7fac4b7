/*
 * Supplies creation extras for the activity-scoped MainViewModel in ElmeRexFragment by passing the
 * fragment and a label string to ViewModelExtrasUtil, making that call again on every invoke.
 */
package app.elmerex;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelExtrasUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Fragment activity;

    @Override
    public Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(activity, "requireActivity().defaultViewModelCreationExtras");
    }

    public CreationExtrasProvider(Function0 function0, Fragment activity) {
        super(0);
        this.activity = activity;
    }
}
