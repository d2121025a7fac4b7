/*
 * Opens the reminder dialog when clicked. It inflates the reminder layout, tints the card from the
 * fragment's theme, and shows the saved reminder time and enabled state. It then wires the time
 * text to a TimePickerClickListener and the switch to a CheckedChangeListener. The hour and minute
 * live in shared Ref.IntRef holders, so the picker chain can read and update them after this
 * method returns.
 */
package belriLia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;


import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.core.graphics.ColorUtils;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

public final class ReminderClickListener implements View.OnClickListener {

  public final OtherSettingsFragment fragment;

  @Override
  public final void onClick(View view) {
    OtherSettingsFragment otherSettingsFragment = this.fragment;
    int i6 = OtherSettingsFragment.INITIAL_VALUE;
    Intrinsics.checkNotNullParameter(otherSettingsFragment, "this$0");
    AlertDialog dialog = new AlertDialog.Builder(otherSettingsFragment.requireContext()).create();
    LayoutInflater layoutInflater = otherSettingsFragment.requireActivity().getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "mActivity.layoutInflater");
    View inflate = layoutInflater.inflate(R.layout.reminder_dialog, null);
    SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.swReminder);
    TextView textView = (TextView) inflate.findViewById(R.id.tvTime);
    CardView cardView = (CardView) inflate.findViewById(R.id.laRoot);
    ThemeConfig themeConfig = otherSettingsFragment.themeConfig;
    // themeConfig must be set before any click; otherwise an UninitializedPropertyAccessException
    // is thrown.
    if (themeConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentThemeConfig");
      throw null;
    }
    // The card background is the theme's main color blended 20% toward the fixed ARGB constant.
    cardView.setCardBackgroundColor(ColorUtils.blendARGB(themeConfig.getMainColor(), -16777216, 0.2f));

    Ref.IntRef hours = new Ref.IntRef();
    // The repository's reminder time is a pair whose first value is used as the hour and second as
    // the minute, both read as Numbers.
    hours.element = ((Number) otherSettingsFragment.getUserRepository().getReminderTime().getFirst()).intValue();
    Ref.IntRef minutes = new Ref.IntRef();
    minutes.element = ((Number) otherSettingsFragment.getUserRepository().getReminderTime().getSecond()).intValue();

    // The time is zero-padded; for example, hour 7 and minute 5 render as 07:05.
    String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours.element), Integer.valueOf(minutes.element)}, 2));
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    textView.setText(format);
    switchCompat.setChecked(otherSettingsFragment.getUserRepository().isReminderEnabled());
    // The same holders, dialog and switch are passed on so the picker callback can act on them.
    textView.setOnClickListener(new TimePickerClickListener(hours, minutes, otherSettingsFragment, switchCompat, dialog));
    // Toggling the switch saves the flag and reschedules right away.
    switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(otherSettingsFragment));

    // attach the inflated layout as the dialog's content view
    dialog.setView(inflate);
    // Tapping outside the dialog or pressing back dismisses it.
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    dialog.show();
  }

  public ReminderClickListener(OtherSettingsFragment fragment) {
    this.fragment = fragment;
  }

}
