/*
 * Keeps the post pager screen's five views as final fields set once by the constructor; getRoot
 * returns root for ItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;

import app.view.ItemBinding;

/** Views of post_details_fragment (the post pager); the root is also the container. */
public final class FragmentPostDetailsBinding implements ItemBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * AdView has pause, resume and destroy methods tied to the screen's lifecycle; this class calls
   * none of them and loads no ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout laAd;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 vpPosts;

  public FragmentPostDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout laAd, @NonNull ConstraintLayout container, @NonNull ViewPager2 vpPosts) {
    this.root = rootView;
    this.adView = adView;
    this.laAd = laAd;
    this.container = container;
    this.vpPosts = vpPosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
