package app.splash;

import passcode.PasscodeDialog;

import qf.m_2;

/**
 * Confirm and dismiss both run the action, and open and close do nothing. One dialog may trigger
 * both, so the action should tolerate a second call.
 */
public final class DialogCallback implements PasscodeDialog.DialogListener {

    public final bg.a_2<m_2> action;

    public DialogCallback(bg.a_2<m_2> action) {
        this.action = action;
    }

    @Override
    public void onOpen() {
    }


    @Override
    public void onConfirm() {
        this.action.invoke();
    }


    @Override
    public void onClose() {
    }


    @Override
    public void onDismiss() {
        this.action.invoke();
    }

}
