package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' full-screen ad callback (the SDK is not served). */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
