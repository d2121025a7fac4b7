package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' reward (the SDK is not served): an amount of a type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
