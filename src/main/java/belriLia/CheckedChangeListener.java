/*
 * Reacts to the reminder switch. It stores the new checked state in the fragment's user
 * repository, refreshes the fragment's time text, then asks the hosting MainActivity to reschedule
 * the reminder.
 */
package belriLia;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import net.zalrenor.app.MainActivity;

public final class CheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener {
  public final OtherSettingsFragment fragment;

  public CheckedChangeListener(OtherSettingsFragment otherSettingsFragment) {
    this.fragment = otherSettingsFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    OtherSettingsFragment otherSettingsFragment = this.fragment;
    int i6 = OtherSettingsFragment.INITIAL_VALUE;
    Intrinsics.checkNotNullParameter(otherSettingsFragment, "this$0");
    // The new state is saved before the text refresh and the reschedule below run.
    otherSettingsFragment.getUserRepository().setReminderEnabled(isChecked);
    otherSettingsFragment.updateTimeText();
    // The cast throws ClassCastException if the host activity is not a MainActivity.
    MainActivity mainActivity = (MainActivity) otherSettingsFragment.requireActivity();
    mainActivity.rescheduleReminder();
  }
}
