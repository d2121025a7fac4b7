/*
 * Handles a time chosen in the reminder picker: stores hour and minute in shared holders, saves
 * the time and switch state to the user repository, asks MainActivity to reschedule, refreshes the
 * fragment's time text, then closes the dialog.
 */
package belriLia;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

import net.zalrenor.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TimePickedListener extends Lambda<Unit> implements Function2<MaterialDialog, Calendar, Unit> {

	/**
	 * The IntRef holders are shared with whoever created this listener, so the last picked hour
	 * and minute stay visible there.
	 */
	public final Ref.IntRef hourHolder;
	public final Ref.IntRef minuteHolder;
	public final OtherSettingsFragment fragment;
	public final SwitchCompat reminderSwitch;
	public final AlertDialog timeDialog;

	public TimePickedListener(Ref.IntRef hour, Ref.IntRef minute, OtherSettingsFragment fragment, SwitchCompat toggle, AlertDialog alertDialog) {
		super(2);
		this.hourHolder = hour;
		this.minuteHolder = minute;
		this.fragment = fragment;
		this.reminderSwitch = toggle;
		this.timeDialog = alertDialog;
	}

	@Override
	public Unit invoke(MaterialDialog picker, Calendar timeInCalendar) {

		// HOUR_OF_DAY runs 0 to 23, so a pick of 7:05 pm stores 19 and 5, later shown as 19:05.
		hourHolder.element = timeInCalendar.get(Calendar.HOUR_OF_DAY);
		minuteHolder.element = timeInCalendar.get(Calendar.MINUTE);
		fragment.getUserRepository().setReminderTime(hourHolder.element, minuteHolder.element);
		OtherSettingsFragment settingsFragment = fragment;

		settingsFragment.getUserRepository().setReminderEnabled(reminderSwitch.isChecked());
		((MainActivity) settingsFragment.requireActivity()).rescheduleReminder();
		fragment.updateTimeText();
		timeDialog.dismiss();
		return Unit.INSTANCE;
	}
}
