/*
 * Confirm action for the edit-affirmation dialog: it closes the dialog, then either shows a
 * snackbar for empty input or writes the text into the given affirmation and passes that same
 * object to onOk.
 */
package app.affirmation.ui;

import functions.OneArgFunction;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import net.zalrenor.app.domain.models.Affirmation;

public final class EditAffirmationClickListener implements View.OnClickListener {
    public final AlertDialog processingDialog;
    public final EditText inputField;
    public final AffirmationManagerFragment owner;
    public final Affirmation affirmation;
    public final OneArgFunction onOk;

    public EditAffirmationClickListener(AlertDialog processingDialog, EditText inputField, AffirmationManagerFragment owner, Affirmation affirmation, OneArgFunction onOk) {
        this.processingDialog = processingDialog;
        this.inputField = inputField;
        this.owner = owner;
        this.affirmation = affirmation;
        this.onOk = onOk;
    }

    public final void onClick(final View it) {
        processingDialog.dismiss();
        String input = inputField.getText().toString();
        String emptyMsg = "Please enter Affirmation";

        // The text is not trimmed here, unlike the add dialog, so whitespace-only input passes
        // this check and is stored as typed.
        if (input.length() == 0) {
            owner.showSnackbar(emptyMsg);
        } else {
            // The affirmation is changed in place before the callback, so anything holding this
            // object sees the new text even before onOk runs.
            affirmation.setText(input);
            onOk.invoke(affirmation);
        }
    }
}
