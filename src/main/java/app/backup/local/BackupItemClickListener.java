package app.backup.local;

import android.view.View;

/**
 * The delete icon's click: asks the listener to delete the backup (it confirms first).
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
        holder.listener.onBackupDelete(backupName);
    }
}
