package belriLia;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import functions.p;

import cg.k_2;
import cg.u_2;

import java.util.Calendar;

import net.zalrenor.app.MainActivity;

import kotlin.Unit;

/**
 * Handles a picked time. It stores the hour and minute, saves them with the switch state,
 * reschedules the reminder, refreshes the shown time and closes the dialog.
 */
public final class TimePickedListener extends k_2 implements p {

	public final u_2 hourHolder;
	public final u_2 minuteHolder;
	public final OtherSettingsFragment fragment;
	public final SwitchCompat use24HourSwitch;
	public final AlertDialog timeDialog;

	public TimePickedListener(u_2 hour, u_2 minute, OtherSettingsFragment fragment, SwitchCompat toggle, AlertDialog alertDialog) {
		super(2);
		this.hourHolder = hour;
		this.minuteHolder = minute;
		this.fragment = fragment;
		this.use24HourSwitch = toggle;
		this.timeDialog = alertDialog;
	}

	@Override
	public Object h(Object picker, Object time) {
		Calendar timeInCalendar = (Calendar) time;

		// HOUR_OF_DAY is 0–23 whatever the display format, for example 7 pm becomes 19.
		hourHolder.u = timeInCalendar.get(Calendar.HOUR_OF_DAY);
		minuteHolder.u = timeInCalendar.get(Calendar.MINUTE);
		fragment.getUserRepository().setWindowSize(hourHolder.u, minuteHolder.u);
		OtherSettingsFragment settingsFragment = fragment;

		// Saved before rescheduling and refreshing, so both run after the new values are stored.
		settingsFragment.getUserRepository().setAnimationsEnabled(use24HourSwitch.isChecked());
		((MainActivity) settingsFragment.r0()).rescheduleReminder();
		fragment.updateTimeText();
		// Closed last, after all state is saved.
		timeDialog.dismiss();
		return Unit.INSTANCE;
	}
}
