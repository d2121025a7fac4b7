package androidx.activity;

import android.content.res.ColorStateList;
import android.view.View;

import net.zalrenor.app.domain.models.ThemeConfig;

/** The app's helper (R8 put it in this package): tints the add-post button with the theme's colour. */
public final class p {
    public static void b(ThemeConfig theme, View button) {
        button.setBackgroundTintList(ColorStateList.valueOf(theme.getAddPostButtonColor()));
    }
}
