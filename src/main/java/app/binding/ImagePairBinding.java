/*
 * Holds two image views and returns the first from getRoot, so imageOne serves as this binding's
 * root view and there is no separate container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.view.ItemBinding;

public final class ImagePairBinding implements ItemBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  public ImagePairBinding(@NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo) {
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return imageOne;
  }
}
