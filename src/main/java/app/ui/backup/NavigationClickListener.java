/*
 * Click handler whose constructor mode picks one of three actions and the type the target is cast
 * to. Mode 0 pushes LocalBackupFragment from the backup screen. Mode 1 logs a share event and
 * shares the app text from settings. Any other mode dismisses an AlertDialog. The clicked view is
 * ignored in every branch.
 */
package app.ui.backup;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.backup.local.LocalBackupFragment;
import app.di2.Navigator;
import app.settings.language.SettingsFragment;

import java.util.Objects;

import net.zalrenor.app.presentation.appSettings.SettingsViewModel;
import net.zalrenor.undertrees.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public NavigationClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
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
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showLocalBackupFragmentScreens");
                // When get() returns null, the branch skips the transaction; otherwise the local
                // backup screen is added on top with a back-stack entry named after its class.
                FragmentActivity activity = navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    LocalBackupFragment localBackupFragment = new LocalBackupFragment();
                    String simpleName = LocalBackupFragment.class.getSimpleName();
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, localBackupFragment, simpleName).addToBackStack(simpleName).commit();
                }
                return;
            }
        case 1:
            {
                SettingsFragment fragment = (SettingsFragment) this.target;
                int index = SettingsFragment.DEFAULT_INDEX;
                SettingsViewModel model = fragment.getSettingsViewModel();
                // The share_app event is logged with no parameters, before the share text is read
                // from resources and handed to navigator.shareText.
                model.analytics.logEvent("share_app", null);
                String string = model.context.getString(R.string.app_share);
                model.navigator.shareText(string);
                return;
            }
        default:
            {
                // Mode 2 or higher expects the AlertDialog itself as target, so the button closes
                // the dialog it belongs to.
                androidx.appcompat.app.AlertDialog processingDialog = (androidx.appcompat.app.AlertDialog) this.target;
                processingDialog.dismiss();
                return;
            }
        }
    }
}
