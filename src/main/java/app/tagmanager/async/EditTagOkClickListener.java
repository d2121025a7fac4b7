/*
 * Confirm handler for the rename-tag dialog. It closes the dialog, then either renames the given
 * tag in place and hands it to the callback, or shows a snackbar when the field is empty.
 */
package app.tagmanager.async;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import net.zalrenor.app.domain.models.Tag;

public final class EditTagOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final TagManagerFragment fragment;
    public final Tag tag;
    public final Function1 onOk;

    public EditTagOkClickListener(AlertDialog dialog, EditText editText, TagManagerFragment tagFragment, Tag tag, Function1 onOk) {
        this.dialog = dialog;
        this.input = editText;
        this.fragment = tagFragment;
        this.tag= tag;
        this.onOk = onOk;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog processingDialog = this.dialog;
        EditText input = this.input;
        TagManagerFragment tagFragment = this.fragment;
        Tag tag = this.tag;
        Function1 onOk = this.onOk;
        // Dismissed before validation, so an empty entry still closes the dialog.
        processingDialog.dismiss();
        String input1 = input.getText().toString();
        // Only length zero is rejected, so "  " passes and becomes the new name.
        if (!(input1.length() == 0)) {
            // Mutates the caller's Tag object before the callback receives it.
            tag.setTagName(input1);
            onOk.invoke(tag);
        } else    {
            tagFragment.showSnackbar("Please enter tag");
        }
    }
}
