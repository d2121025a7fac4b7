package app.speech;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import app.addpost.AddPostFragment;
import net.zalrenor.undertrees.R;

/**
 * Result of the speech recogniser (speechLauncher): the best match is inserted at the cursor of the
 * last focused field (the content when none was focused); no text gives the speech error snackbar.
 */
public final class SpeechResultCallback implements ActivityResultCallback<ActivityResult> {
    private final AddPostFragment fragment;

    public SpeechResultCallback(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        ArrayList<String> matches = data != null ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
        if (result.getResultCode() != Activity.RESULT_OK || matches == null || matches.isEmpty()) {
            if (result.getResultCode() != Activity.RESULT_CANCELED) {
                fragment.showSnackbar(fragment.getString(R.string.speech_to_text_error));
            }
            return;
        }
        EditText field = fragment.editText != null ? fragment.editText : fragment.views.edtContent;
        int start = Math.max(field.getSelectionStart(), 0);
        int end = Math.max(field.getSelectionEnd(), 0);
        field.getText().replace(Math.min(start, end), Math.max(start, end), matches.get(0));
    }
}
