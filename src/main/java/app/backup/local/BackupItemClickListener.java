package app.backup.local;

import android.view.View;

/**
 * The icon click restores directly, with no confirmation step.
 */
public final class BackupItemClickListener implements View.OnClickListener {

    public final BackupViewHolder holder;
    public final String backupName;

    public BackupItemClickListener(BackupViewHolder holder, String backupName) {
        this.holder = holder;
        this.backupName = backupName;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onBackupRestore(backupName);
    }
}
