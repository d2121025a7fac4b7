/*
 * Keeps the backup screen's views as final fields, each assigned once by the constructor in the
 * order of its arguments; getRoot returns root as the ItemBinding view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.view.ItemBinding;

/** Views of backup_fragment, looked up by BackupFragment. */
public final class BackupFragmentBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Each field's type must match the view class in the layout, here LinearLayoutCompat beside
   * plain LinearLayout fields; a mismatch fails with ClassCastException where the binding is
   * built.
   */
  @NonNull
  public final LinearLayoutCompat laLogin;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvLocal;

  public BackupFragmentBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat laLogin, @NonNull LinearLayout laRoot, @NonNull LinearLayout laTop, @NonNull TextView tvDrive, @NonNull TextView tvLocal) {
    this.root = root;
    this.ivClose = ivClose;
    this.laLogin = laLogin;
    this.laRoot = laRoot;
    this.laTop = laTop;
    this.tvDrive = tvDrive;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
