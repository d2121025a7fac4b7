package app.styling;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import net.zalrenor.app.domain.models.ThemeConfig;

/** Paints a card with the theme's main colour blended toward another colour by the given ratio. */
public final class CardTinter {
    private CardTinter() {
    }

    public static void tintBlended(ThemeConfig config, int toward, float ratio, CardView card) {
        card.setCardBackgroundColor(ColorUtils.blendARGB(config.getMainColor(), toward, ratio));
    }
}
