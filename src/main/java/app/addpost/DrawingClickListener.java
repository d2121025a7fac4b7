/*
 * Opens the drawing screen from the media chooser. It shows the fragment's loading state, starts
 * DrawingActivity through the fragment's mediaLauncher with no launch options, then closes the
 * chooser dialog.
 */
package app.addpost;

import android.content.Intent;
import android.view.View;

import com.divyanshu.draw.activity.DrawingActivity;

import ads.core.le2;

public final class DrawingClickListener implements View.OnClickListener {
    public final AddPostFragment owner;
    public final androidx.appcompat.app.AlertDialog processingDialog;

    public DrawingClickListener(AddPostFragment addPostFragment, androidx.appcompat.app.AlertDialog processingDialog) {
        this.owner = addPostFragment;
        this.processingDialog = processingDialog;
    }

    @Override
    public final void onClick(View view) {
        AddPostFragment addPostFragment = this.owner;
        androidx.appcompat.app.AlertDialog dialog = this.processingDialog;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        le2.m(addPostFragment, "this$0");
        le2.m(dialog, "$processingDialog");
        addPostFragment.setLoadingVisible(true);
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // click must come while the fragment is attached.
        Intent intent = new Intent(addPostFragment.requireContext(), DrawingActivity.class);

        addPostFragment.mediaLauncher.launch(intent, null);
        // The dialog is dismissed only after the launch call returns, so an exception from launch
        // leaves it open.
        dialog.dismiss();
    }
}
