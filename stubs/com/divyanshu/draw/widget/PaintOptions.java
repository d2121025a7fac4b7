package com.divyanshu.draw.widget;

/** Stand-in for AndroidDraw's PaintOptions (the library is not served): the colour, width and alpha of one stroke. */
public final class PaintOptions {
    public final int color;
    public final float strokeWidth;
    public final int alpha;

    public PaintOptions(int color, float strokeWidth, int alpha) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
    }
}
