/*
 * Handles a click for one of two screens, chosen by index. On the local backup screen it shows a
 * message dialog with the restore guide, whose action is RestoreFolderPickerAction. On the ElmeRex
 * screen it cycles the passcode auto-lock timeout.
 */
package app.backup.local;

import android.graphics.Color;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import app.glide.BaseDialogFragment;
import app.elmerex.ElmeRexFragment;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

/**
 * Index 0 needs a LocalBackupFragment and any other index a ElmeRexFragment. A mismatch
 * throws ClassCastException.
 */
public final class RestoreGuideClickListener implements View.OnClickListener {

    public final int index;
    public final Object fragment;

    public RestoreGuideClickListener(BaseDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                LocalBackupFragment app = (LocalBackupFragment) this.fragment;

                String appName = app.getString(R.string.app_name);
                String msg = app.getString(R.string.restore_guide);
                ThemeConfig theme = app.currentTheme;
                // Uses the same tint as the backup guide: the theme's main colour blended 20%
                // toward black.
                int color = ColorUtils.blendARGB(theme.getMainColor(), Color.BLACK, 0.2F);
                // RestoreFolderPickerAction is passed as the dialog's action, so the restore guide
                // comes before the folder picker.
                BaseDialogFragment.showMessageDialog(app, appName, msg, color, false, false,
                        new LocalBackupFragment.RestoreFolderPickerAction(app), 16, null);
                return;
            }
            default: {
                ElmeRexFragment settings = (ElmeRexFragment) this.fragment;
                // This branch ignores the view and only moves the view model's timeout setting to
                // its next value.
                settings.getPasscodeViewModel().cycleAutoLockTimeout();
                return;
            }
        }
    }
}
