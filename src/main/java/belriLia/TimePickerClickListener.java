package belriLia;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import compat.TimePickerCompat;

import common.DialogCustomViews;
import common.IntHolder;

import datetime.TimeChangedListener;
import datetime.TimeSelectedCallback;

import dialogs.CustomDialog;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import net.zalrenor.undertrees.R;

/**
 * Opens the time picker for the reminder. hour and minute are the same holders the reminder dialog
 * created, so both dialogs share one value.
 */
public final class TimePickerClickListener implements View.OnClickListener {

  public final OtherSettingsFragment fragment;
  public final IntHolder hour;
  public final IntHolder minute;
  public final SwitchCompat switchView;
  public final AlertDialog processingDialog;

  @Override
  public final void onClick(View v) {
    int i6 = OtherSettingsFragment.INITIAL_VALUE;
    Intrinsics.checkNotNullParameter(hour, "$hour");
    Intrinsics.checkNotNullParameter(minute, "$minute");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(processingDialog, "$processingDialog");
    // The date stays today. Seconds and milliseconds are zeroed so the calendar holds exactly
    // hour:minute, for example 07:30:00.000.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.MILLISECOND, 0);
    c.set(Calendar.SECOND, 0);
    // HOUR_OF_DAY takes 0–23, matching the 24-hour picker below.
    c.set(Calendar.HOUR_OF_DAY, hour.value);
    c.set(Calendar.MINUTE, minute.value);

    CustomDialog materialDialog =
        new CustomDialog(fragment.r0(), null, 2);

    CopyMediaAction copyMediaAction =
        new CopyMediaAction(hour, minute, fragment, switchView, processingDialog);

    Context context = materialDialog.windowContext;
    Intrinsics.checkParameterIsNotNull(context, "$this$isLandscape");
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
    // orientation 2 is landscape
    DialogCustomViews.customView(materialDialog, R.layout.md_datetime_picker_time, null,
        false, true, false, resources.getConfiguration().orientation == 2,
        22);
    TimePicker timePicker = (TimePicker) materialDialog.findViewById(R.id.datetimeTimePicker);

    timePicker.setIs24HourView(true);
    TimePickerCompat.setHour(timePicker, c.get(Calendar.HOUR_OF_DAY));
    TimePickerCompat.setMinute(timePicker, c.get(Calendar.MINUTE));
    // The calendar is passed on so time changes are applied to this same instance.
    timePicker.setOnTimeChangedListener(new TimeChangedListener(timePicker, materialDialog, true, c, false));
    // OK hands the chosen time to copyMediaAction, which also gets the switch and the reminder
    // dialog. Cancel just closes.
    CustomDialog.positiveButton(materialDialog, android.R.string.ok, null, new TimeSelectedCallback(materialDialog, copyMediaAction), 2);
    CustomDialog.negativeButton(materialDialog, android.R.string.cancel, null, null, 6);

    materialDialog.show();

  }

  public TimePickerClickListener(IntHolder hour, IntHolder minute, OtherSettingsFragment fragment, SwitchCompat switchView, AlertDialog processingDialog){
    this.hour = hour;
    this.minute = minute;
    this.fragment = fragment;
    this.switchView = switchView;
    this.processingDialog = processingDialog;
  }
}
