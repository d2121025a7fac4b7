package app.palette;

import android.widget.TextView;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Colours a header text with the theme's text colour and gives the theme's font name for it. */
public final class TextColorizer {
    private TextColorizer() {}

    public static String fontFor(ThemeConfig config, TextView view) {
        view.setTextColor(config.getTextColor());
        return config.getFont();
    }
}
