/*
 * Handles two clicks by branch number. Branch 0 forwards the clicked view's tag to the settings
 * view model as the chosen option. Any other branch asks the calendar screen's navigator to go
 * back.
 */
package app.settings.language;

import android.view.View;

import ads.core.NullChecks;

import app.glide.BaseDialogFragment;
import app.pellatra.CalendarFragment;

public final class TagDispatchClickListener implements View.OnClickListener {
    public final int branch;
    public final Object host;

    /**
     * The host is stored as given. Branch 0 needs a SettingsFragment, and other branches need a
     * CalendarFragment.
     */
    public TagDispatchClickListener(BaseDialogFragment baseDialogFragment, int i) {
        this.branch = i;
        this.host = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.host;
                int i = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(settingsFragment, "this$0");
                // The option is identified only by the view's tag. A view with no tag makes
                // toString throw NullPointerException.
                settingsFragment.getSettingsViewModel().onOptionClicked(view.getTag().toString());
                break;
            default:
                CalendarFragment calendarFragment = (CalendarFragment) this.host;
                int i2 = CalendarFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(calendarFragment, "this$0");
                calendarFragment.getViewModel().navigator.navigateBack();
                break;
        }
    }
}
