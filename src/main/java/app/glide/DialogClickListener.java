/*
 * Click listener chosen by kind. Kind 0 dismisses the AlertDialog target. Other kinds cast target
 * to SettingsFragment and open the URL taken from the clicked view's tag.
 */
package app.glide;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.core.le2;

import app.settings.language.SettingsFragment;

/**
 * Click listener: kind 0 dismisses the given dialog, any other kind passes the clicked view's tag
 * to the settings screen.
 */
public final class DialogClickListener implements View.OnClickListener {

  public final int kind;
  public final Object target;

  public DialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch (kind) {
      case 0:
        {
          AlertDialog processingDialog = (AlertDialog) this.target;
          int stability = BaseDialogFragment.stability;
          le2.m(processingDialog, "$processingDialog");
          processingDialog.dismiss();
          return;
        }
      default:
        {
          SettingsFragment fragment = (SettingsFragment) this.target;
          le2.m(fragment, "this$0");
          // The clicked view must carry a tag; a null tag throws NullPointerException on toString.
          fragment.getSettingsViewModel().openUrl(it.getTag().toString());
          return;
        }
    }
  }
}
