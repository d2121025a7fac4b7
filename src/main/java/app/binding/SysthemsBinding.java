/*
 * Keeps the layout's six views as final fields set once by the constructor, in argument order, and
 * hands the top one out through ItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ItemBinding;

/** Views of systhems_fragment, the theme picker. */
public final class SysthemsBinding implements ItemBinding {
  /**
   * Named rootView rather than root, unlike the other bindings here; getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayout laTop;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set on it; this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TextView tvBuildTheme;

  public SysthemsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout laRoot, @NonNull LinearLayout laTop, @NonNull RecyclerView rvThemes,
      @NonNull TextView tvBuildTheme) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.laRoot = laRoot;
    this.laTop = laTop;
    this.rvThemes = rvThemes;
    this.tvBuildTheme = tvBuildTheme;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
