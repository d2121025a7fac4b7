/*
 * Produces view-model creation extras on each invoke by passing its stored fragment and a fixed
 * message string to ViewModelExtrasUtil.createDefaultExtras.
 */
package app.settings.language;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelExtrasUtil;

import functions.a_2;

import cg.k_2;

public final class CreationExtrasLambda extends k_2 implements a_2 {
    public final Fragment fragment;

    public CreationExtrasLambda(a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
