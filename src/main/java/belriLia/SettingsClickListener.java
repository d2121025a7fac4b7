/*
 * Shared click listener whose mode picks one of three actions on the fragment it was built with.
 * Mode 0 flips the 24-hour clock setting in the settings view model. Mode 1 opens the link stored
 * in the clicked view's tag. Any other mode opens a dialog for adding a tag to a post, prefilled
 * from the tag input. The target is cast per mode, so a mismatched fragment and mode throws
 * ClassCastException.
 */
package belriLia;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import app.addpost.AddPostFragment;
import app.addpost.AddTagClickListener;
import app.glide.BaseDialogFragment;
import app.addpost.TagAddCallback;
import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;
import app.thanks.ThanksFragment;
import androidx.core.graphics.ColorUtils;

import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appOtherSettings.OtherSettingsViewModel;
import net.zalrenor.undertrees.R;

public final class SettingsClickListener implements View.OnClickListener {
  public final int mode;

  /**
   * Held as Object and cast to the fragment type that the mode expects.
   */
  public final Object target;

  public SettingsClickListener(BaseDialogFragment fragment, int mode) {
    this.mode = mode;
    this.target = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        OtherSettingsFragment otherSettingsFragment = (OtherSettingsFragment) this.target;
        int integer = OtherSettingsFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(otherSettingsFragment, "this$0");
        OtherSettingsViewModel otherSettingsViewModel2 = otherSettingsFragment.getOtherSettingsViewModel();
        // Reads the stored value and writes its inverse; for example, a stored true becomes false.
        boolean enabled = !otherSettingsViewModel2.userRepository.is24HourClock();
        otherSettingsViewModel2.userRepository.set24HourClock(enabled);
        // Publishing the new value lets observers of the first toggle redraw.
        otherSettingsViewModel2.mutableFirstToggle.setValue(enabled);
        return;
      case 1:
        ThanksFragment thanksFragment = (ThanksFragment) this.target;
        int integer2 = ThanksFragment.ZERO;
        Intrinsics.checkNotNullParameter(thanksFragment, "this$0");
        // The clicked view must carry a non-null tag, whose string form is passed as the URL.
        thanksFragment.getThanksViewModel().openUrl(view.getTag().toString());
        return;
      default:
        AddPostFragment addPostFragment = (AddPostFragment) this.target;
        int integer3 = AddPostFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(addPostFragment, "this$0");
        AddPostFragmentBinding homeBinding = addPostFragment.views;
        // views is the fragment's view binding and must be set before the click.
        if (homeBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("views");
          throw null;
        }
        // Captured now to prefill the dialog's edit field.
        String obj = homeBinding.tvTagInput.getText().toString();
        // Passed, together with the dialog and the edit field, to the OK button's listener.
        TagAddCallback tagAddCallback = new TagAddCallback(addPostFragment);
        AlertDialog dialog = new AlertDialog.Builder(addPostFragment.requireContext()).create();
        LayoutInflater layoutInflater = addPostFragment.requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "mActivity.layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.add_new_tag_dialog, null);
        EditText editText = (EditText) inflate.findViewById(R.id.edtTag);
        View findViewById = inflate.findViewById(R.id.tvOK);
        CardView cardView = (CardView) inflate.findViewById(R.id.laRoot);
        ThemeConfig themeConfig = addPostFragment.currentTheme;
        if (themeConfig == null) {
          Intrinsics.throwUninitializedPropertyAccessException("currentTheme");
          throw null;
        }
        // The card color is the post background color blended 20% toward the fixed constant.
        cardView.setCardBackgroundColor(ColorUtils.blendARGB(themeConfig.getPostBackgroundColor(), -16777216, 0.2f));
        editText.setText(obj);
        findViewById.setOnClickListener(new AddTagClickListener(dialog, editText, addPostFragment, tagAddCallback));
        // attach the inflated layout as the dialog's content view
        dialog.setView(inflate);
        // If getWindow returns null, no window background is set, but the dialog is still shown.
        Window window = dialog.getWindow();
        if (window != null) {
          window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        return;
    }
  }
}
