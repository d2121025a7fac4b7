/*
 * Holds the RelativeLayout root, a Material text input field with a TextInputLayout, and a title
 * TextView. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.view.ItemBinding;

public final class LoginBinding implements ItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * In Material Components, a TextInputLayout is the container that shows hint and error text for
   * the TextInputEditText placed inside it.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  public LoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
