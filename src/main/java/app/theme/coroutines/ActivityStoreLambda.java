/*
 * Returns the view model store of the fragment's host activity on each call. requireActivity
 * throws IllegalStateException when the fragment is not attached, so call it only after attach.
 */
package app.theme.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
