package app.di2;

import net.zalrenor.app.MainActivity;

public final class AdCallbackHandler implements passcodeui.PasscodeFragment.UnlockCallback {

    public final MainActivity activity;

    public AdCallbackHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Unlocking (by PIN or biometrics) closes the unlock screen and resets lastPauseTime to zero;
     * a failed or cancelled unlock does nothing.
     */
    @Override
    public void onUnlocked() {
        activity.getNavigator().navigateBack();
        activity.lastPauseTime = 0L;
    }

    @Override
    public void onBiometricUnlocked() {
        activity.getNavigator().navigateBack();
        activity.lastPauseTime = 0L;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onCancelled() {
    }
}
