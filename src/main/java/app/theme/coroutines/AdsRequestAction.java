/*
 * Runs the step that follows a confirmed theme pick; ThemeSelectFragment passes it to
 * selectThemeCoroutine. When the host activity is a ComponentInjector, the back navigation is
 * deferred to an AdsClosedCallback handed to that activity; otherwise navigation happens
 * immediately.
 */
package app.theme.coroutines;

import app.di2.ComponentInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsRequestAction extends Lambda implements Function0 {
    public final ThemeSelectFragment fragment;

    public AdsRequestAction(ThemeSelectFragment themeSelectFragment) {
        super(0);
        this.fragment = themeSelectFragment;
    }

    @Override
    public Object invoke() {
        int index = ThemeSelectFragment.defaultIndex;
        // Show an ad first when the host activity supports it, otherwise continue right away
        if (this.fragment.getHostActivity() instanceof ComponentInjector) {
            ((ComponentInjector) this.fragment.getHostActivity()).inject(new AdsClosedCallback(this.fragment));
        } else {
            this.fragment.getThemeViewModel().navigator.navigateBack();
        }
        // Unit is returned on both branches, because Function0 must yield a value.
        return Unit.INSTANCE;
    }
}
