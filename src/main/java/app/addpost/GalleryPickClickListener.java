/*
 * Starts picking an image from the gallery for the add-post screen. It shows the fragment's
 * loading state, sets up an e5.a_2 builder for the GALLERY source with the same numeric settings
 * as the camera listener, and hands it a LaunchPickerIntentAction. The chooser dialog closes last.
 */
package app.addpost;

import android.view.View;

import ads.core.le2;

public final class GalleryPickClickListener implements View.OnClickListener {
    public final AddPostFragment owner;
    public final androidx.appcompat.app.AlertDialog processingDialog;

    public GalleryPickClickListener(AddPostFragment addPostFragment, androidx.appcompat.app.AlertDialog processingDialog) {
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
        e5.a_2 builder = new e5.a_2(addPostFragment);
        builder.a = f5.a_2.GALLERY;
        builder.a(500);
        builder.f = 600;
        builder.g = 600;
        // LaunchPickerIntentAction launches any Intent it receives on the fragment's moodLauncher.
        builder.c(new LaunchPickerIntentAction(addPostFragment));

        dialog.dismiss();
    }
}
