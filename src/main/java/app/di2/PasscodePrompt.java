/*
 * Runnable bound to the main activity that, when run, opens the unlock screen if settings have a
 * passcode both enabled and set. It passes along the biometric setting, the localized prompt and
 * an AdCallbackHandler to handle the result.
 */
package app.di2;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;

public final class PasscodePrompt implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_INT;
        le2.m(mainActivity, "this$0");
        String passcode = mainActivity.getSettings().getPasscode();
        // Both checks are required: an enabled passcode with an empty stored value shows nothing,
        // and so does a disabled passcode.
        if (mainActivity.getSettings().isPasscodeEnabled() && passcode.length() > 0) {
            Navigator navigator = mainActivity.getNavigator();
            boolean unlockOption = mainActivity.getSettings().isBiometricEnabled();
            String string = mainActivity.getString(R.string.enter_passcode);
            le2.l(string, "getString(R.string.enter_passcode)");
            // On unlock (PIN or biometrics) the handler closes the unlock screen and resets
            // lastPauseTime to zero.
            navigator.showUnlockScreen(unlockOption, string, passcode, new AdCallbackHandler(mainActivity));
        }
    }

    public PasscodePrompt(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
