/*
 * Forwards the clicked view's tag, as a string, to the settings view model as the chosen option.
 */
package app.settings.language;

import android.view.View;

import ads.core.NullChecks;

public final class TagSelectClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        NullChecks.checkParameterNotNull(settingsFragment, "this$0");
        // The view must have a tag set, or toString on the null tag throws.
        settingsFragment.getSettingsViewModel().onOptionClicked(view.getTag().toString());
    }

    public TagSelectClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
