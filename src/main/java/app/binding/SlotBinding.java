/*
 * Holds typed references to a CardView-rooted layout's views: an icon and four plain divider
 * views. getRoot returns the card itself, so card is both a field and the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

public final class SlotBinding implements ItemBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The four dividers are typed only as View and are filled from the fifth to the eighth
   * arguments.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  public SlotBinding(@NonNull CardView card, @NonNull AppCompatImageView icon,
      @NonNull CardView frame, @NonNull TextView textView, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour) {
    this.card = card;
    this.icon = icon;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }
}
