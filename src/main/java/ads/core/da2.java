package ads.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding lookup under the short name the files call; it hands on to androidx ViewBindings. */
public final class da2 {
    private da2() {
    }

    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
