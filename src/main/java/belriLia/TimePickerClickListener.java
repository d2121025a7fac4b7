/*
 * Opens a time picker from the reminder dialog's time text, starting at the hour and minute held
 * in the shared IntRef holders. The chosen time goes to TimePickedListener, which receives the
 * same holders, fragment, switch and reminder dialog.
 */
package belriLia;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.datetime.TimePickerExtKt;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TimePickerClickListener implements View.OnClickListener {

  public final OtherSettingsFragment fragment;
  public final Ref.IntRef hour;
  public final Ref.IntRef minute;
  public final SwitchCompat switchView;
  /**
   * Holds the reminder dialog built by ReminderClickListener, despite the name.
   */
  public final AlertDialog processingDialog;

  @Override
  public final void onClick(View v) {
    int i6 = OtherSettingsFragment.INITIAL_VALUE;
    Intrinsics.checkNotNullParameter(hour, "$hour");
    Intrinsics.checkNotNullParameter(minute, "$minute");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(processingDialog, "$processingDialog");
    Calendar c = Calendar.getInstance();
    // Seconds and milliseconds are zeroed so only hour and minute carry through; for example,
    // holders of 7 and 5 give 07:05:00.000 on today's date.
    c.set(Calendar.MILLISECOND, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.HOUR_OF_DAY, hour.element);
    c.set(Calendar.MINUTE, minute.element);

    MaterialDialog materialDialog = new MaterialDialog(fragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
    // A 24-hour picker set to the calendar; OK hands the chosen time to TimePickedListener, which
    // also gets the switch and the reminder dialog. Cancel just closes.
    TimePickerExtKt.timePicker(materialDialog, c, false, true,
        new TimePickedListener(hour, minute, fragment, switchView, processingDialog));
    // show is called after timePicker so the picker view is in place before the dialog appears.
    materialDialog.show();

  }

  public TimePickerClickListener(Ref.IntRef hour, Ref.IntRef minute, OtherSettingsFragment fragment, SwitchCompat switchView, AlertDialog processingDialog){
    this.hour = hour;
    this.minute = minute;
    this.fragment = fragment;
    this.switchView = switchView;
    this.processingDialog = processingDialog;
  }
}
