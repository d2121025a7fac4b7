package support;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

/** Sets a text view's typeface to the post font in the given style, resolved with the fragment's context. */
public final class FontStyler {
    private FontStyler() {
    }

    public static void applyFont(Fragment fragment, String font, String style, int flags, int mask, TextView view) {
        view.setTypeface(AppUtils.resolveTypeface(font, fragment.requireContext(), style, flags, mask));
    }
}
