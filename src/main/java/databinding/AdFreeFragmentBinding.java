/*
 * Holds the ad-free screen's views as typed fields: the cvAd and cvRedeem cards, a close icon, a
 * top bar, and the texts for the leaves amount and the ad-free date. getRoot returns the outer
 * LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

/** Views of ad_free_fragment (leaves and ad-free days). */
public final class AdFreeFragmentBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvAd;

  @NonNull
  public final CardView cvRedeem;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final TextView tvAdFreeUntil;

  @NonNull
  public final TextView tvLeavesAmount;

  /**
   * Stores each view as passed; no lookup or null check happens here.
   */
  public AdFreeFragmentBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAd,
      @NonNull CardView cvRedeem, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout laRoot,
      @NonNull LinearLayout laTop, @NonNull TextView tvAdFreeUntil, @NonNull TextView tvLeavesAmount) {
    this.root = rootView;
    this.cvAd = cvAd;
    this.cvRedeem = cvRedeem;
    this.ivClose = ivClose;
    this.laRoot = laRoot;
    this.laTop = laTop;
    this.tvAdFreeUntil = tvAdFreeUntil;
    this.tvLeavesAmount = tvLeavesAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is rootView from the constructor, which may or may not be laRoot.
    return root;
  }
}
