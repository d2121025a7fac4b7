/*
 * Holds typed references to the views of one screen so callers use them as public final fields
 * without id lookups. These include a Google Mobile Ads AdView, a back button, a title, an image
 * carousel, text inputs including an auto-complete field, five image views, cards, rows, panels, a
 * seek bar and labels. getRoot returns the outer ConstraintLayout. The constructor is the only way
 * to build it and takes 32 positional arguments, whose order differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.view.ItemBinding;

public final class HomeBinding implements ItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatEditText filterInput;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayoutCompat rowThree;

  @NonNull
  public final LinearLayout panelFour;

  /**
   * An AppCompatSeekBar is a draggable slider whose progress value callers read or set.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * An AppCompatAutoCompleteTextView is an editable text field that can show a dropdown of
   * suggestions while the user types.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView suggestionInput;

  @NonNull
  public final TextView labelThree;

  /**
   * A second ConstraintLayout held apart from root; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final CardView cardTwo;

  /**
   * Many arguments share a type — five AppCompatImageView, five CardView, several
   * LinearLayoutCompat and LinearLayout — so a swapped pair compiles and binds the wrong view.
   * Match the positions exactly.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton backButton, @NonNull TextView titleView,
      @NonNull ImageCarousel carousel, @NonNull CardView cardOne, @NonNull CardView cardTwo,
      @NonNull CardView cardThree, @NonNull AppCompatEditText searchInput,
      @NonNull AppCompatEditText filterInput, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull LinearLayout panelOne, @NonNull CardView cardFour,
      @NonNull LinearLayoutCompat card, @NonNull LinearLayoutCompat rowOne,
      @NonNull LinearLayoutCompat rowTwo, @NonNull LinearLayout panelTwo,
      @NonNull LinearLayout panelThree, @NonNull LinearLayoutCompat rowThree,
      @NonNull LinearLayout panelFour, @NonNull LinearLayout rowFour,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull AppCompatAutoCompleteTextView suggestionInput, @NonNull TextView labelThree,
      @NonNull ConstraintLayout contentRoot, @NonNull CardView cardFive) {
    this.root = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.carousel = carousel;
    this.searchInput = searchInput;
    this.filterInput = filterInput;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.panelOne = panelOne;
    // cardOne is filled from the 17th argument, named cardFour, not from the 6th, named cardOne.
    this.cardOne = cardFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.rowThree = rowThree;
    this.panelFour = panelFour;
    this.seekBar = seekBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.suggestionInput = suggestionInput;
    this.labelThree = labelThree;
    this.contentRoot = contentRoot;
    // cardTwo likewise comes from the last, 32nd argument, named cardFive.
    this.cardTwo = cardFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
