package android.support.v4.media;

import android.graphics.ColorMatrix;

/** The app's helper (R8 put it in this package): a colour matrix of the given saturation (0 grey, 1 full colour). */
public final class b_2 {
    public static ColorMatrix a(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }
}
