/*
 * Zero-argument function that returns what ViewModelExtrasUtil.createDefaultExtras yields for the
 * held fragment. PostDetailsFragment passes it as the creation-extras producer of its shared
 * mainViewModel.
 */
package yh;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.handlers.ViewModelExtrasUtil;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }

    /**
     * Only the fragment is kept; the producer argument is not stored.
     */
    public ActivityCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
