package h0;

import androidx.core.graphics.ColorUtils;

/** androidx ColorUtils under the name R8 gave it in the app's colour swatch code. */
public final class a_2 {
    private a_2() {
    }

    /** ColorUtils.blendARGB. */
    public static int c(int color1, int color2, float ratio) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
