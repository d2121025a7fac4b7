/*
 * Callbacks a backup row uses to ask its host to delete or restore a named backup.
 */
package app.backup.local;

public interface BackupListListener {
    void onBackupDelete(String backupName);

    void onBackupRestore(String backupName);
}
