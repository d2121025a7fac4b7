package app.media;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.addpost.AddPostFragment;
import net.zalrenor.app.domain.models.PostMedia;

/**
 * Result of the drawing screen (mediaLauncher): the PNG bytes under "bitmap" are written into the
 * media folder and shown in the carousel as a photo of the post; the loading set by the drawing
 * listener ends here in every case.
 */
public final class MediaResultCallback implements ActivityResultCallback<ActivityResult> {
    private final AddPostFragment fragment;

    public MediaResultCallback(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        byte[] bytes = result.getData() != null ? result.getData().getByteArrayExtra("bitmap") : null;
        if (result.getResultCode() == Activity.RESULT_OK && bytes != null) {
            File directory = new File(fragment.requireContext().getApplicationInfo().dataDir, "medias");
            directory.mkdirs();
            File file = new File(directory, "DRAWING_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(bytes);
                fragment.getMedias().add(new PostMedia(0, 0, PostMedia.MEDIA_TYPE_IMAGE, file.getName()));
                fragment.updateMedias();
            } catch (IOException e) {
                fragment.showSnackbar(e.toString());
            }
        }
        fragment.setLoadingVisible(false);
    }
}
