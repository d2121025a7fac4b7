/*
 * Zero-argument function that returns the fragment it was built with; ThemeSelectFragment wraps it
 * so that the fragment itself becomes the owner of the theme view model.
 */
package app.theme.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
