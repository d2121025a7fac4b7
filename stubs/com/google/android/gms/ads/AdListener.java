package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad listener (the SDK is not served), e.g. for native ads. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
