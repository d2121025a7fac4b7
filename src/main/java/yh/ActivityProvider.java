/*
 * Zero-argument function that returns the fragment it was built with. PostDetailsFragment wraps it
 * in ViewModelStoreOwnerProvider, so the fragment itself becomes the store owner for
 * postViewModel.
 */
package yh;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
