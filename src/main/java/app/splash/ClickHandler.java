/*
 * Click listener that branches on a type code fixed at construction. Type 0 restarts the splash
 * flow on a SplashFragment. Any other type configures an e5.a_2 builder for a ThemeBuilderFragment
 * and hands it an IntentLauncherAction. The owner is stored as Object and cast in each branch, so
 * the type code must match the fragment passed in, or the cast throws ClassCastException.
 */
package app.splash;

import android.view.View;

import app.glide.BaseDialogFragment;

import ads.core.le2;

import app.themebuilder.ui.ThemeBuilderFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public ClickHandler(BaseDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SplashFragment splashFragment = (SplashFragment) this.owner;
                le2.m(splashFragment, "this$0");
                int i = SplashFragment.SPLASH_ID;
                // Passes false. SplashCountdownTimer.onFinish installs this handler, so this call
                // runs after the user taps past the affirmation.
                splashFragment.startSplashFlow(false);
                break;
            }

            default: {
                ThemeBuilderFragment themeBuilderFragment = (ThemeBuilderFragment) this.owner;
                int i = ThemeBuilderFragment.DEFAULT_INDEX;
                le2.m(themeBuilderFragment, "this$0");
                e5.a_2 pickerBuilder = new e5.a_2(themeBuilderFragment);
                pickerBuilder.a(1024);
                pickerBuilder.a = f5.a_2.GALLERY;
                pickerBuilder.c = 9.0f;
                pickerBuilder.d = 5.0f;
                pickerBuilder.e = true;
                pickerBuilder.f = 1080;
                pickerBuilder.g = 1080;

                ThemeBuilderFragment.IntentLauncherAction intentLauncherAction = new ThemeBuilderFragment.IntentLauncherAction(themeBuilderFragment);
                pickerBuilder.c(intentLauncherAction);

                break;
            }
        }
    }
}
