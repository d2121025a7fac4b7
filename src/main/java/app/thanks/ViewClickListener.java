/*
 * Routes a click by kind. Kind 0 opens the URL from the clicked view's tag on ThanksFragment; any
 * other kind toggles the custom panel of AddPostFragment, whose binding must already be set.
 */
package app.thanks;

import android.view.View;

import app.addpost.AddPostFragment;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;

import app.glide.BaseDialogFragment;

import ads.core.le2;

public final class ViewClickListener implements View.OnClickListener {

  public final Object target;
  public final int kind;

  public ViewClickListener(BaseDialogFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    if (kind == 0) {
      ThanksFragment inst = (ThanksFragment) target;
      inst.getThanksViewModel().openUrl(v.getTag().toString());

    } else {
      AddPostFragment inst = (AddPostFragment) target;
      AddPostFragmentBinding views = inst.views;
      if (views == null) {
        // Fails as an uninitialized lateinit property.
        le2.C("views");
        throw null;
      }
      int currentVisibility = views.laCustom.getVisibility();
      // INVISIBLE counts as not visible, so it turns VISIBLE, not GONE.
      views.laCustom.setVisibility(
          (currentVisibility == View.VISIBLE) ? View.GONE : View.VISIBLE);
    }
  }

}
