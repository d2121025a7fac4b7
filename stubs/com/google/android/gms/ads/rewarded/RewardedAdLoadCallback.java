package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads' rewarded-ad load callback (the SDK is not served). */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
