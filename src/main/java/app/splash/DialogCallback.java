/*
 * Adapts a PasscodeDialog listener to one action: confirming the dialog and dismissing it both run
 * the action, while open and close do nothing.
 */
package app.splash;

import passcode.PasscodeDialog;

import kotlin.Unit;

public final class DialogCallback implements PasscodeDialog.DialogListener {

    public final bg.a_2<Unit> action;

    public DialogCallback(bg.a_2<Unit> action) {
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
