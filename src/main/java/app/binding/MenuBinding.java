/*
 * Holds typed references to a LinearLayout-rooted layout's views: four CardViews, an icon, three
 * row containers, a panel and three TextViews. The constructor stores them, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

public final class MenuBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * cardOne to cardFour map one to one onto the second through fifth constructor arguments.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final LinearLayoutCompat rowThree;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * With fourteen positional arguments, including four CardViews in a row and three TextViews at
   * the end, only order decides which view each field gets; a swap still compiles.
   */
  public MenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull CardView cardThree, @NonNull CardView cardFour,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat rowFive,
      @NonNull LinearLayoutCompat rowSix, @NonNull LinearLayoutCompat rowSeven,
      @NonNull LinearLayout panel, @NonNull LinearLayout container, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.root = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.icon = icon;
    // rowOne, rowTwo and rowThree take the parameters named rowFive, rowSix and rowSeven, in that
    // order.
    this.rowOne = rowFive;
    this.rowTwo = rowSix;
    this.rowThree = rowSeven;
    this.panel = panel;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
