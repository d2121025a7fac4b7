/*
 * Gives the splash screen's views as typed fields: the laAffirmation and laApp groups, two text
 * views and the RelativeLayout root. The constructor only stores the views it receives, so all
 * lookups happen before it is called.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.view.ItemBinding;

/** Views of splash_fragment (the app header, or an affirmation with its countdown). */
public final class SplashBinding implements ItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayoutCompat laAffirmation;

  @NonNull
  public final LinearLayoutCompat laApp;

  @NonNull
  public final RelativeLayout laRoot;

  @NonNull
  public final TextView tvAffirmation;

  @NonNull
  public final TextView tvBottom;

  public SplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutCompat laAffirmation,
      @NonNull LinearLayoutCompat laApp, @NonNull RelativeLayout laRoot,
      @NonNull TextView tvAffirmation, @NonNull TextView tvBottom) {
    this.root = rootView;
    this.laAffirmation = laAffirmation;
    this.laApp = laApp;
    this.laRoot = laRoot;
    this.tvAffirmation = tvAffirmation;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns root, the constructor's rootView, not the laRoot field.
    return root;
  }
}
