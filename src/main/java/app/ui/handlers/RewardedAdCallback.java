/*
 * Load callback for a rewarded ad started by AdFreeFragment. Both outcomes hide the loading
 * indicator. A failure shows the error message in a snackbar, and a success shows the ad at once.
 */
package app.ui.handlers;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

import ads.core.Intrinsics;

import app.glide.BaseDialogFragment;

import com.google.android.gms.ads.rewarded.RewardedAd;

import shared.RewardListener;

public final class RewardedAdCallback extends RewardedAdLoadCallback {

    public final AdFreeFragment owner;

    public RewardedAdCallback(AdFreeFragment this_) {
        super();
        owner = this_;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError item) {
        owner.setLoadingVisible(false);
        Log.e("Ads", item.getMessage());
        BaseDialogFragment dialogFragment = owner;
        String string = item.getMessage();
        Intrinsics.checkValueNotNull(string, "adError.message");
        dialogFragment.showSnackbar(string);
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = obj;
        Intrinsics.checkParameterNotNull(rewardedAd, "rewardedAd");
        owner.setLoadingVisible(false);
        Log.d("Ads", "Ad was loaded.");
        // The dismiss callback is attached before show, so the dismissal is logged. The reward
        // goes to a RewardListener built around the same fragment.
        rewardedAd.setFullScreenContentCallback(new AdDismissedCallback());
        rewardedAd.show(owner.getHostActivity(), new RewardListener(owner));
    }
}
