/*
 * Holds typed references to one layout's views: a card, an icon, two row containers, a panel, a
 * RecyclerView and three TextViews. The constructor stores them, and getRoot returns the
 * LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ItemBinding;

public final class FeedBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Twelve positional arguments, several sharing a type (LinearLayoutCompat, LinearLayout,
   * TextView), so order alone decides which view lands in which field.
   */
  public FeedBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat rowFour,
      @NonNull LinearLayoutCompat rowFive, @NonNull LinearLayout panel, @NonNull LinearLayout panel2,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.root = rootView;
    this.card = card;
    this.icon = icon;
    // rowOne and rowTwo are filled from the parameters named rowFour and rowFive, in that order.
    this.rowOne = rowFour;
    this.rowTwo = rowFive;
    this.panel = panel;
    this.recyclerView = recyclerView;
    // textOne, textTwo and textThree take the first three TextView arguments in order.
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
