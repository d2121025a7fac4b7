package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' ad size (the SDK is not served): the banner's height in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** The height in pixels on this context's screen. */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
