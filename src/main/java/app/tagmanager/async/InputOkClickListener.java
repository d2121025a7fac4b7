/*
 * Confirm handler for the add-tag dialog. It closes the dialog and passes the entered text to the
 * callback, or shows a snackbar if nothing was typed.
 */
package app.tagmanager.async;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

public final class InputOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final TagManagerFragment fragment;
    public final Function1 onOk;

    public InputOkClickListener(AlertDialog dialog, EditText input, TagManagerFragment fragment, Function1 onOk) {
        this.dialog = dialog;
        this.input = input;
        this.fragment = fragment;
        this.onOk = onOk;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog processingDialog = this.dialog;
        EditText input = this.input;
        TagManagerFragment tagFragment = this.fragment;
        Function1 onOk = this.onOk;
        processingDialog.dismiss();
        String input1 = input.getText().toString();
        // Whitespace counts as text: " " has length 1 and reaches onOk unchanged.
        boolean isEmpty = input1.length() == 0;
        if (isEmpty) {
            tagFragment.showSnackbar("Please enter tag");
        } else {
            onOk.invoke(input1);
        }
    }
}
