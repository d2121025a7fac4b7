package app.di2;

import android.util.Log;

import ads.core.le2;

/**
 * Only logs native ad load failures. Nothing is retried here.
 */
public final class NativeAdErrorListener extends z5.b_2 {
    @Override
    public void c(z5.h_2 adError) {
        le2.m(adError, "adError");
        Log.e("xxx", "Failed to load native ads -> " + adError.z);
    }
}
