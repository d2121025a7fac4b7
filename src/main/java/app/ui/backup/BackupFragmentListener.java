/*
 * Contract for receiving a BackupFragment instance through bindFragment.
 */
package app.ui.backup;

public interface BackupFragmentListener {
    void bindFragment(BackupFragment backupFragment);
}
