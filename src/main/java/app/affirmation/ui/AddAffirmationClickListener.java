package app.affirmation.ui;

import functions.OneArgFunction;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm action for the add-affirmation dialog; the trimmed text is passed to onOk.
 */
public final class AddAffirmationClickListener implements View.OnClickListener {
    public final AlertDialog processingDialog;
    public final EditText inputField;
    public final AffirmationManagerFragment owner;
    public final OneArgFunction onOk;

    public AddAffirmationClickListener(AlertDialog processingDialog, EditText inputField, AffirmationManagerFragment owner, OneArgFunction onOk) {
        this.processingDialog = processingDialog;
        this.inputField = inputField;
        this.owner = owner;
        this.onOk = onOk;
    }

    public final void onClick(final View v) {
        // The dialog closes before validation, so blank input closes it and only shows a snackbar.
        // The text is trimmed, so whitespace-only text is rejected too.
        processingDialog.dismiss();
        String input = inputField.getText().toString().trim();
        String emptyMsg = "Please enter affirmation";

        if (input.length() == 0) {
            owner.showSnackbar(emptyMsg);
        } else {
            onOk.invoke(input);
        }
    }
}
