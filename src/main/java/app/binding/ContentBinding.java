/*
 * Holds typed references to views of a layout whose root is a LinearLayout: two CardViews, an
 * icon, a container and two TextViews. The constructor stores its arguments as given, and getRoot
 * returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

public final class ContentBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * firstCard and secondCard share a type, as do titleView and subtitleView, so only argument
   * order decides which view lands in which field; a swapped pair still compiles.
   */
  public ContentBinding(@NonNull LinearLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout container, @NonNull LinearLayout merged, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.root = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.icon = icon;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
