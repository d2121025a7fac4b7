/*
 * Keeps the passlock settings layout's seventeen views as final fields, assigned once in the
 * constructor's argument order; getRoot returns root for ItemBinding. The class does no lookup,
 * checking or listening of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

import app.view.ItemBinding;

/** Views of passlock_settings_fragment, under their ids; laRoot is the root again. */
public final class ElmeRexBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvLockSettings;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat laChangePassCode;

  @NonNull
  public final LinearLayoutCompat laLockTimeout;

  /**
   * laLocked is a FrameLayout, unlike the other la fields, which are LinearLayout or
   * LinearLayoutCompat, so layout params for its children must be FrameLayout.LayoutParams.
   */
  @NonNull
  public final FrameLayout laLocked;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayout laSettings;

  @NonNull
  public final LinearLayout laTop;

  /**
   * SwitchCompat is a CompoundButton: setChecked from code also fires its OnCheckedChangeListener,
   * so setting a saved state after attaching a listener runs the listener as if the user had
   * tapped.
   */
  @NonNull
  public final SwitchCompat swFingerprint;

  @NonNull
  public final SwitchCompat swLock;

  @NonNull
  public final TextView tvAutoLock;

  @NonNull
  public final TextView tvAutoLockValue;

  @NonNull
  public final TextView tvChangePasslock;

  @NonNull
  public final TextView tvChangeQuestion;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvLock;

  /**
   * Seventeen positional arguments, six of them TextView and four LinearLayout, so swapping two of
   * one type compiles and binds a view to the wrong field.
   */
  public ElmeRexBinding(@NonNull LinearLayout root,
      @NonNull CardView cvLockSettings,
      @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat laChangePassCode,
      @NonNull LinearLayoutCompat laLockTimeout,
      @NonNull FrameLayout laLocked,
      @NonNull LinearLayout laRoot,
      @NonNull LinearLayout laSettings,
      @NonNull LinearLayout laTop,
      @NonNull SwitchCompat swFingerprint,
      @NonNull SwitchCompat swLock,
      @NonNull TextView tvAutoLock,
      @NonNull TextView tvAutoLockValue,
      @NonNull TextView tvChangePasslock,
      @NonNull TextView tvChangeQuestion,
      @NonNull TextView tvFingerprint,
      @NonNull TextView tvLock) {
    this.root = root;
    this.cvLockSettings = cvLockSettings;
    this.ivClose = ivClose;
    this.laChangePassCode = laChangePassCode;
    this.laLockTimeout = laLockTimeout;
    this.laLocked = laLocked;
    this.laRoot = laRoot;
    this.laSettings = laSettings;
    this.laTop = laTop;
    this.swFingerprint = swFingerprint;
    this.swLock = swLock;
    this.tvAutoLock = tvAutoLock;
    this.tvAutoLockValue = tvAutoLockValue;
    this.tvChangePasslock = tvChangePasslock;
    this.tvChangeQuestion = tvChangeQuestion;
    this.tvFingerprint = tvFingerprint;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
