package passcode;

/**
 * Stand-in for the passcode library's dialog-side listener types (the library is not served), under
 * the names the splash screen's callbacks implement. CodeListener is told a new PIN (encoded) or a
 * mismatch, as PasscodeFragment.PasscodeCallback is; DialogListener is told the unlock screen's
 * four outcomes in PasscodeFragment.UnlockCallback's order (failed, unlocked, cancelled, unlocked
 * by biometrics).
 */
public final class PasscodeDialog {
    private PasscodeDialog() {
    }

    public interface CodeListener {
        void onCodeEntered(String encodedCode);

        void onPasscodeMismatch();
    }

    public interface DialogListener {
        void onOpen();

        void onConfirm();

        void onClose();

        void onDismiss();
    }
}
