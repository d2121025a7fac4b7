/*
 * Click handler with two actions chosen by the mode given at construction. Mode 0 opens the drive
 * backup screen from BackupFragment, and any other mode opens the other-settings screen from
 * SettingsFragment. Both branches read the navigator from the target's view model, log the screen
 * name, and add a new fragment over R.id.mainContainer with a back-stack entry. Either does
 * nothing when the navigator holds no activity.
 */
package app.ui.backup;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.backup.DriveBackupFragment;
import app.di2.Navigator;
import app.glide.BaseDialogFragment;
import app.settings.language.SettingsFragment;
import belriLia.OtherSettingsFragment;

import java.util.Objects;

import net.zalrenor.undertrees.R;

public final class DriveBackupClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * target must be a BackupFragment for mode 0 and a SettingsFragment otherwise; the cast is
     * made only on click.
     */
    public DriveBackupClickListener(BaseDialogFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode selects which screen action this listener performs
        switch (this.mode) {
        case 0:
            {
                BackupFragment fragment = (BackupFragment) this.target;
                int index = BackupFragment.DEFAULT_INDEX;
                Navigator navigator = fragment.getBackupViewModel().navigator;
                // requireNonNull throws NullPointerException at once if the view model has no
                // navigator, before anything is logged or added.
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showDriveBackupFragmentScreens");
                // get() may return null; the branch then skips the transaction and returns
                // quietly.
                FragmentActivity activity = navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    DriveBackupFragment driveBackupFragment = new DriveBackupFragment();
                    String simpleName = DriveBackupFragment.class.getSimpleName();
                    // The fragment is added on top rather than replacing, with the simple name as
                    // both tag and back-stack name. A back press pops this entry and reveals
                    // BackupFragment, which was never removed.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, driveBackupFragment, simpleName).addToBackStack(simpleName).commit();
                }
                return;
            }
        default:
            {
                SettingsFragment fragment = (SettingsFragment) this.target;
                int index = SettingsFragment.DEFAULT_INDEX;
                Navigator navigator = fragment.getSettingsViewModel().navigator;
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showOtherSettingsScreens");
                FragmentActivity activity = navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    OtherSettingsFragment otherSettingsFragment = new OtherSettingsFragment();
                    String simpleName = OtherSettingsFragment.class.getSimpleName();
                    // The tag is recomputed from the class here but equals simpleName, so tag and
                    // back-stack name match just as in mode 0.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, otherSettingsFragment, OtherSettingsFragment.class.getSimpleName()).addToBackStack(simpleName).commit();
                }
                return;
            }
        }
    }
}
