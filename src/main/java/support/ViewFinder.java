package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding lookup under the names the files call; it hands on to androidx ViewBindings. */
public class ViewFinder {
    protected ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
