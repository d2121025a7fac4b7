/*
 * Binds a layout whose whole content is a single image view. inflate creates it and optionally
 * attaches it to the parent. It then returns a binding whose two fields point at that same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import app.view.ItemBinding;

import net.zalrenor.undertrees.R;

public final class MediaPhotoBinding implements ItemBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView photoView;

  public MediaPhotoBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_media_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException with the message "rootView" if the inflated view is null.
    Objects.requireNonNull(root, "rootView");

    // Both casts require the layout's top view to be an AppCompatImageView. rootView and photoView
    // are then one object, so a change made through either shows in both.
    return new MediaPhotoBinding((AppCompatImageView) root, (AppCompatImageView) root);
  }
}
