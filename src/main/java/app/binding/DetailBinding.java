/*
 * Holds typed references to a LinearLayout root, an icon, a panel and two TextViews of one layout,
 * handed in through the constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.view.ItemBinding;

public final class DetailBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * textOne and textTwo are both TextView and are filled by position, so a swapped pair compiles
   * and binds the wrong view.
   */
  public DetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat titleContainer, @NonNull LinearLayout panel,
      @NonNull LinearLayout subtitleContainer, @NonNull TextView textOne,
      @NonNull TextView textTwo) {
    this.root = rootView;
    this.icon = icon;
    this.panel = panel;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
