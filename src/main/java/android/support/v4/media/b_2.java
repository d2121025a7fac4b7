package android.support.v4.media;

import android.graphics.ColorMatrix;

/** The app's helpers R8 put in this package: a colour matrix of the given saturation (0 grey, 1 full colour), and a StringBuilder outline. */
public final class b_2 {
    public static ColorMatrix a(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    /** R8's outline of {@code new StringBuilder(start)}. */
    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
