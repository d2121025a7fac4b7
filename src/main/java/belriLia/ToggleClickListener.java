/*
 * Flips the show-post-time setting. It reads the stored flag from the settings view model's
 * repository, saves the inverse, and publishes it on the second toggle so observers update.
 */
package belriLia;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.zalrenor.app.presentation.appOtherSettings.OtherSettingsViewModel;

public final class ToggleClickListener implements View.OnClickListener {

  public final OtherSettingsFragment fragment;

  @Override
  public final void onClick(View view) {
    OtherSettingsFragment otherSettingsFragment = this.fragment;
    int i6 = OtherSettingsFragment.INITIAL_VALUE;
    Intrinsics.checkNotNullParameter(otherSettingsFragment, "this$0");
    OtherSettingsViewModel otherSettingsViewModel2 = otherSettingsFragment.getOtherSettingsViewModel();
    // Inverse of the stored flag; for example, shown becomes hidden.
    boolean enabled = !otherSettingsViewModel2.userRepository.isPostTimeShown();
    otherSettingsViewModel2.userRepository.setPostTimeShown(enabled);
    otherSettingsViewModel2.mutableSecondToggle.setValue(enabled);
  }

  public ToggleClickListener(OtherSettingsFragment fragment){
    this.fragment = fragment;
  }
}
