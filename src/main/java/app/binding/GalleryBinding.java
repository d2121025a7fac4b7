/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout: a floating action
 * button, six image views, a card, a RecyclerView, a TextView and two plain views. The constructor
 * stores them, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ItemBinding;

public final class GalleryBinding implements ItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * divider and viewBackground are typed only as View, so only base View methods apply without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View viewBackground;

  /**
   * Arguments are positional: the sixth is named imageFive and the seventh imageFour, and
   * viewBackground sits before recyclerView.
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageFour,
      @NonNull CardView card, @NonNull AppCompatImageView imageSeven,
      @NonNull AppCompatImageView imageSix, @NonNull View viewBackground,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull View divider) {
    // With fourteen positional arguments, seven of them image views of one type, a misplaced
    // argument compiles and binds the wrong view.
    this.root = rootView;
    this.fab = fab;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    // imageFour is taken from the seventh argument.
    this.imageFour = imageFour;
    this.card = card;
    // imageFive comes from the ninth argument, named imageSeven, not from the parameter named
    // imageFive.
    this.imageFive = imageSeven;
    this.imageSix = imageSix;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.divider = divider;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
