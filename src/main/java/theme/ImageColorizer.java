package theme;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Colours an icon of a screen's top bar with the theme's text colour. */
public final class ImageColorizer {
    private ImageColorizer() {
    }

    public static void colorize(ThemeConfig config, ImageView view) {
        view.setImageTintList(ColorStateList.valueOf(config.getTextColor()));
    }
}
