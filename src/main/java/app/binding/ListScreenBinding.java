/*
 * Holds typed references to a RelativeLayout-rooted layout's views: a floating action button, an
 * image view, an inner panel, a RecyclerView and two TextViews. The constructor stores them, and
 * getRoot returns the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ItemBinding;

public final class ListScreenBinding implements ItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A RelativeLayout distinct from root, so code that needs the outer view must use root or
   * getRoot.
   */
  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText are both TextView and are assigned purely by position.
   */
  public ListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView imageView,
      @NonNull RelativeLayout panel, @NonNull LinearLayout merged,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.fab = fab;
    this.imageView = imageView;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
