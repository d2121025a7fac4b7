package adsinternal;

import android.util.Log;

/** Stand-in for Google Mobile Ads (not served): its log. */
public final class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
