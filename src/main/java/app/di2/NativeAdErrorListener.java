/*
 * Ad listener that reacts only to load failures, logging the error message at error level under
 * tag xxx.
 */
package app.di2;

import android.util.Log;

import ads.core.le2;

public final class NativeAdErrorListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        le2.m(adError, "adError");
        Log.e("xxx", "Failed to load native ads -> " + adError.getMessage());
    }
}
