/*
 * Keeps the media list screen's views as final fields set once by the constructor; getRoot returns
 * root for ItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ItemBinding;

/** Views of media_listing_fragment, looked up by BeldeMexFragment. */
public final class BeldeMexBinding implements ItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laTop;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set on it in code; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rvMedias;

  @NonNull
  public final TextView tvEmpty;

  /**
   * root and rootLayout are separate parameters of the same type, so the argument order at the
   * call alone decides which view lands in which field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public BeldeMexBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout laTop, @NonNull RecyclerView rvMedias, @NonNull TextView tvEmpty,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.ivClose = ivClose;
    this.laTop = laTop;
    this.rvMedias = rvMedias;
    this.tvEmpty = tvEmpty;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
