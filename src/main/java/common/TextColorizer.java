package common;

import android.widget.TextView;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Colours a text of a themed bar with the theme's text colour and gives the theme's font for it. */
public final class TextColorizer {
    private TextColorizer() {
    }

    public static String getFont(ThemeConfig theme, TextView view) {
        view.setTextColor(theme.getTextColor());
        return theme.getFont();
    }
}
