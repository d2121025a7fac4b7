/*
 * Builds a view-model factory on each invoke by passing the held fragment and a fixed message
 * string to ViewModelFactoryUtil.createDefaultFactory; nothing is cached here.
 */
package app.settings.language;

import androidx.fragment.app.Fragment;

import app.ui.handlers.ViewModelFactoryUtil;

import functions.a_2;

import cg.k_2;

public final class ViewModelFactoryLambda extends k_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
