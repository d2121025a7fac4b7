package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.view.ItemBinding;

public final class CardBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  /**
   * panelOne and panelTwo are the fourth and fifth arguments, and a sixth layout, merged, ends the
   * list.
   */
  public CardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo, @NonNull LinearLayout merged) {
    this.root = rootView;
    this.card = card;
    this.icon = icon;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
