/*
 * Handles passcode dialog results for a SplashViewModel. An entered code is stored through the
 * user repository before the navigator advances. A mismatch sets mutableMessage to the localized
 * passcode_um_match text.
 */
package app.splash;

import ads.core.le2;

import net.zalrenor.app.presentation.appSplash.SplashViewModel;
import net.zalrenor.undertrees.R;

import passcode.PasscodeDialog;

public final class PasscodeCallback implements PasscodeDialog.CodeListener {
    public final SplashViewModel model;

    public PasscodeCallback(SplashViewModel model) {
        this.model = model;
    }

    @Override
    public void onCodeEntered(String encodedCode) {
        le2.m(encodedCode, "encodedCode");
        model.userRepository.setPasscode(encodedCode);
        model.navigator.navigateNext();
    }

    @Override
    public void onPasscodeMismatch() {
        SplashViewModel model = this.model;

        model.mutableMessage.setValue(model.context.getString(R.string.passcode_um_match));
    }
}
