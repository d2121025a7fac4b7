package app.ui.handlers;

import android.util.Log;

import adcallbacks.AdLoadCallback;

import adrequests.AdLoadError;

import ads.core.Intrinsics;

import app.glide.BaseDialogFragment;

import rewarded.RewardedAdHandle;

import shared.RewardListener;

/**
 * Hides the loading indicator on both outcomes, then either shows the error or shows the ad.
 */
public final class RewardedAdCallback extends AdLoadCallback {

    public final AdFreeFragment owner;

    public RewardedAdCallback(AdFreeFragment this_) {
        super();
        owner = this_;
    }

    @Override
    public final void onFailedToLoad(AdLoadError item) {
        owner.setLoadingVisible(false);
        Log.e("Ads", (String) item.message);
        BaseDialogFragment dialogFragment = owner;
        String string = (String) item.message;
        // The message must be non-null before it is shown.
        Intrinsics.checkValueNotNull(string, "adError.message");
        dialogFragment.showSnackbar(string);
    }

    @Override
    public final void onLoaded(Object obj) {
        RewardedAdHandle rewardedAd = (RewardedAdHandle) obj;
        Intrinsics.checkParameterNotNull(rewardedAd, "rewardedAd");
        owner.setLoadingVisible(false);
        Log.d("Ads", "Ad was loaded.");
        rewardedAd.setDismissCallback(new AdDismissedCallback());
        // Shows the ad right after it loads, with the reward listener bound to the same fragment.
        rewardedAd.show(owner.getHostActivity(), new RewardListener(owner));
    }
}
