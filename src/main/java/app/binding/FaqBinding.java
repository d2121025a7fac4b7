/*
 * Keeps the FAQ layout's twenty views as final fields, assigned once in the constructor; getRoot
 * returns root for ItemBinding. Sixteen of the fields are TextView, and the class only stores
 * them, setting no text and no listener.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.view.ItemBinding;

/** Views of faq_fragment (the FAQ screen). */
public final class FaqBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBackupDeleted;

  @NonNull
  public final TextView tvBackupDrive;

  @NonNull
  public final TextView tvBackupError;

  @NonNull
  public final TextView tvBackupLocal;

  @NonNull
  public final TextView tvBackupViewFiles;

  @NonNull
  public final TextView tvBatteryOptimization;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvForgetQuestion;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvRestoreDrive;

  @NonNull
  public final TextView tvRestoreLocal;

  @NonNull
  public final TextView tvWhereIs;

  /**
   * Arguments are positional: with sixteen TextView parameters in a row, two swapped arguments
   * still compile and bind each view to the other's field, so keep the call in step with this
   * order.
   */
  public FaqBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout laRoot, @NonNull LinearLayout laTop,
      @NonNull TextView tvBackup,
      @NonNull TextView tvBackupDeleted,
      @NonNull TextView tvBackupDrive,
      @NonNull TextView tvBackupError,
      @NonNull TextView tvBackupLocal,
      @NonNull TextView tvBackupViewFiles,
      @NonNull TextView tvBatteryOptimization,
      @NonNull TextView tvContact,
      @NonNull TextView tvForgetQuestion,
      @NonNull TextView tvForgotPass,
      @NonNull TextView tvLock,
      @NonNull TextView tvReminder,
      @NonNull TextView tvRestore,
      @NonNull TextView tvRestoreDrive,
      @NonNull TextView tvRestoreLocal,
      @NonNull TextView tvWhereIs) {
    // The parameter is named rootView but stored as root, the field getRoot returns.
    this.root = rootView;
    this.ivClose = ivClose;
    this.laRoot = laRoot;
    this.laTop = laTop;
    this.tvBackup = tvBackup;
    this.tvBackupDeleted = tvBackupDeleted;
    this.tvBackupDrive = tvBackupDrive;
    this.tvBackupError = tvBackupError;
    this.tvBackupLocal = tvBackupLocal;
    this.tvBackupViewFiles = tvBackupViewFiles;
    this.tvBatteryOptimization = tvBatteryOptimization;
    this.tvContact = tvContact;
    this.tvForgetQuestion = tvForgetQuestion;
    this.tvForgotPass = tvForgotPass;
    this.tvLock = tvLock;
    this.tvReminder = tvReminder;
    this.tvRestore = tvRestore;
    this.tvRestoreDrive = tvRestoreDrive;
    this.tvRestoreLocal = tvRestoreLocal;
    this.tvWhereIs = tvWhereIs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
