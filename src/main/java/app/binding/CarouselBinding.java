/*
 * Holds ready references to three views of one layout so callers use them without id lookups: the
 * RelativeLayout root, an ImageCarousel from the whynotimagecarousel library and an
 * AppCompatImageView. getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.view.ItemBinding;

public final class CarouselBinding implements ItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final AppCompatImageView icon;

  public CarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCarousel carousel, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout panel, @NonNull LinearLayout frame) {
    this.root = rootView;
    this.carousel = carousel;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
