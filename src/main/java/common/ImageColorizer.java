package common;

import android.widget.ImageView;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Tints an icon of a themed bar with the theme's text colour. */
public final class ImageColorizer {
    private ImageColorizer() {
    }

    public static void colorize(ThemeConfig theme, ImageView view) {
        view.setColorFilter(theme.getTextColor());
    }
}
