package net.zalrenor.app.presentation.premium;

import android.app.Activity;

import app.glide.StatusViewModel;

import app.di2.Navigator;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Keeps the navigator, and the billing client and product the premium screen shows, so that buy
 * can start the purchase.
 */
public final class PremiumViewModel extends StatusViewModel {

  public final Navigator navigator;
  public BillingClient billingClient;
  public SkuDetails skuDetails;

  public PremiumViewModel(Navigator navigator) {
    super();
    this.navigator = navigator;
  }

  /** Buys the product shown. */
  public void buy() {
    buy(skuDetails);
  }

  /** Starts Play's purchase flow for the product; the purchase comes back to the screen's listener. */
  public void buy(SkuDetails sku) {
    Activity activity = navigator.activityReference.get();
    if (billingClient != null && activity != null && sku != null) {
      billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build());
    }
  }
}
