/*
 * Holds one affirmation row's views as final fields set once in argument order; getRoot returns
 * the row's LinearLayoutCompat for ItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.view.ItemBinding;

/** Views of viewholder_affirmation_item (one affirmation row). */
public final class AffirmationItemBinding implements ItemBinding {
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * setChecked on a recycled row fires whatever change listener is still attached from its last
   * bind, so clear or replace the listener before setting the state.
   */
  @NonNull
  public final CheckBox cbShow;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvText;

  public AffirmationItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbShow,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvText) {
    this.root = rootView;
    this.cbShow = cbShow;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
