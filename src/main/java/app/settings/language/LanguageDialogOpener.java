/*
 * Builds and shows the language picker dialog when its view is clicked. onClick inflates the
 * dialog layout and wires all fourteen language entries to one shared LanguageOptionListener. It
 * then colours the root card from the fragment's theme config and shows the dialog. The
 * AlertDialog is created before its content is set so that the same instance can be handed to the
 * listener, which dismisses it after a choice.
 */
package app.settings.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

import app.styling.CardTinter;

/**
 * Click handler for a settings entry; it keeps the fragment whose context, host activity and theme
 * config feed each dialog it opens.
 */
public final class LanguageDialogOpener implements View.OnClickListener {
   public final SettingsFragment fragment;


   @Override
   public final void onClick(View view) {
      SettingsFragment fragment = this.fragment;
      int index = SettingsFragment.DEFAULT_INDEX;
      Context context = fragment.requireContext();
      // A new builder and dialog are made on every click, so each tap opens a separate dialog.
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      AlertDialog processingDialog = builder.create();
      LayoutInflater layoutInflater = fragment.getHostActivity().getLayoutInflater();
      // Inflated with a null parent because the dialog supplies its own container once the view is
      // passed to setView.
      View dialogView = layoutInflater.inflate(R.layout.languages_dialog, null);
      TextView tvEnglish = (TextView) dialogView.findViewById(R.id.tvEnglish);
      TextView tvVietnamese = (TextView) dialogView.findViewById(R.id.tvVietnamese);
      TextView tvGerman = (TextView) dialogView.findViewById(R.id.tvGerman);
      TextView tvSpanish = (TextView) dialogView.findViewById(R.id.tvSpanish);
      TextView tvFrench = (TextView) dialogView.findViewById(R.id.tvFrench);
      TextView tvItalian = (TextView) dialogView.findViewById(R.id.tvItalian);
      TextView tvIndo = (TextView) dialogView.findViewById(R.id.tvIndo);
      TextView tvRussian = (TextView) dialogView.findViewById(R.id.tvRussian);
      TextView tvJapanese = (TextView) dialogView.findViewById(R.id.tvJapanese);
      TextView tvKorean = (TextView) dialogView.findViewById(R.id.tvKorean);
      TextView tvFilipino = (TextView) dialogView.findViewById(R.id.tvFilipino);
      TextView tvPortugal = (TextView) dialogView.findViewById(R.id.tvPortugal);
      TextView tvThai = (TextView) dialogView.findViewById(R.id.tvThai);
      TextView tvChinese = (TextView) dialogView.findViewById(R.id.tvChinese);
      // One listener instance serves every entry and tells them apart only by the clicked view's
      // tag, so each entry in the layout needs a tag.
      LanguageOptionListener languageCLick = new LanguageOptionListener(fragment, processingDialog);
      tvEnglish.setOnClickListener(languageCLick);
      tvVietnamese.setOnClickListener(languageCLick);
      tvGerman.setOnClickListener(languageCLick);
      tvSpanish.setOnClickListener(languageCLick);
      tvFrench.setOnClickListener(languageCLick);
      tvItalian.setOnClickListener(languageCLick);
      tvIndo.setOnClickListener(languageCLick);
      tvRussian.setOnClickListener(languageCLick);
      tvJapanese.setOnClickListener(languageCLick);
      tvKorean.setOnClickListener(languageCLick);
      tvFilipino.setOnClickListener(languageCLick);
      tvPortugal.setOnClickListener(languageCLick);
      tvThai.setOnClickListener(languageCLick);
      tvChinese.setOnClickListener(languageCLick);
      CardView rootView = (CardView) dialogView.findViewById(R.id.laRoot);
      ThemeConfig themeConfig = fragment.themeConfig;
      // Colours the root card through CardTinter, using the fragment's theme config.
      CardTinter.tintBlended(themeConfig, -16777216, 0.2f, rootView);
      // Attach the inflated layout as the dialog's custom view
      processingDialog.setView(dialogView);
      // A tap outside closes the dialog without a choice, so setLanguage is not called in that
      // case.
      processingDialog.setCanceledOnTouchOutside(true);
      Window window = processingDialog.getWindow();
      // getWindow can return null, so the background is only replaced when a window exists.
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(0));
      }
      processingDialog.show();
   }

   public LanguageDialogOpener(SettingsFragment settingsFragment) {
      this.fragment = settingsFragment;
   }
}
