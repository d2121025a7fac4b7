/*
 * Zero-argument function that returns the factory ViewModelFactoryUtil.createDefaultFactory builds
 * for the held fragment. PostDetailsFragment uses it as the factory producer for mainViewModel,
 * next to the matching store and extras providers.
 */
package yh;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.handlers.ViewModelFactoryUtil;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
