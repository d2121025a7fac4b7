package app.mood;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import app.addpost.AddPostFragment;
import app.util.AppUtils;
import net.zalrenor.app.domain.models.PostMedia;

/**
 * Result of the camera or gallery picker (moodLauncher): the picked image is copied into the media
 * folder and shown in the carousel as a photo of the post; the loading set by the pick listener
 * ends here in every case.
 */
public final class MoodResultCallback implements ActivityResultCallback<ActivityResult> {
    private final AddPostFragment fragment;

    public MoodResultCallback(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Uri uri = result.getData() != null ? result.getData().getData() : null;
        if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
            File file = AppUtils.copyUriToFile(uri, fragment.requireContext(), null);
            fragment.getMedias().add(new PostMedia(0, 0, PostMedia.MEDIA_TYPE_IMAGE, file.getName()));
            fragment.updateMedias();
        }
        fragment.setLoadingVisible(false);
    }
}
