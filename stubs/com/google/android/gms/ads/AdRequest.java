package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request (the SDK is not served): carries nothing. */
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
