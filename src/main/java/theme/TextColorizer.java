package theme;

import android.widget.TextView;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Colours a text of a screen's top bar with the theme's text colour and gives the theme's font for it. */
public final class TextColorizer {
    private TextColorizer() {
    }

    public static String fontOf(ThemeConfig config, TextView view) {
        view.setTextColor(config.getTextColor());
        return config.getFont();
    }
}
