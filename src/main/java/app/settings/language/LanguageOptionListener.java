/*
 * Handles a tap on one entry of the language picker. It reads the entry's tag as a language code,
 * passes it to the host MainActivity's setLanguage, and then dismisses the dialog it was built
 * with.
 */
package app.settings.language;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.zalrenor.app.MainActivity;

public final class LanguageOptionListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final SettingsFragment fragment;

   public LanguageOptionListener(SettingsFragment settingsFragment, AlertDialog processingDialog) {
      this.fragment = settingsFragment;
      this.dialog = processingDialog;
   }

   @Override
   public final void onClick(View view) {
      SettingsFragment fragment = this.fragment;
      AlertDialog dialog = this.dialog;
      int index = SettingsFragment.DEFAULT_INDEX;
      // Each language entry carries its language code as the view tag
      ((MainActivity) fragment.getHostActivity()).setLanguage(view.getTag().toString());
      // Dismissal comes after setLanguage, so the dialog stays open if that call throws.
      dialog.dismiss();
   }
}
