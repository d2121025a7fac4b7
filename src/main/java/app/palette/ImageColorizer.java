package app.palette;

import android.widget.ImageView;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Tints a header icon with the theme's text colour, the colour drawn on the main colour. */
public final class ImageColorizer {
    private ImageColorizer() {}

    public static void colorize(ThemeConfig config, ImageView view) {
        view.setColorFilter(config.getTextColor());
    }
}
