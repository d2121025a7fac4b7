/*
 * Handles the confirm button of a tag-entry dialog. It closes the dialog, reads the EditText, and
 * either shows a snackbar asking for a tag or passes the text to the onOk callback.
 */
package app.addpost;

import android.view.View;
import android.widget.EditText;

import app.glide.BaseDialogFragment;

import ads.core.le2;

public final class AddTagClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog processingDialog;
    public final EditText input;
    public final AddPostFragment owner;
    public final bg.l_2 onOk;

    public AddTagClickListener(androidx.appcompat.app.AlertDialog processingDialog, EditText input, AddPostFragment owner, bg.l_2 onOk) {
        this.processingDialog = processingDialog;
        this.input = input;
        this.owner = owner;
        this.onOk = onOk;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog dialog = this.processingDialog;
        EditText editText = this.input;
        BaseDialogFragment baseDialogFragment = this.owner;
        bg.l_2 callback = this.onOk;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        le2.m(dialog, "$processingDialog");
        le2.m(baseDialogFragment, "this$0");
        le2.m(callback, "$onOk");
        // The dialog is dismissed before the text is checked, so an empty entry still closes it
        // and the user has to reopen it to try again.
        dialog.dismiss();
        String text = editText.getText().toString();
        // Only a zero-length string is rejected; whitespace such as " " reaches the callback
        // unchanged.
        if (text.length() == 0) {
            baseDialogFragment.showSnackbar("Please enter tag");
        } else {
            callback.k(text);
        }
    }
}
