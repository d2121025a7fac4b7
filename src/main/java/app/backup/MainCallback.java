package app.backup;

/**
 * Implementers receive a DriveBackupFragment through injectPostListFragment.
 */
public interface MainCallback {

    void injectPostListFragment(DriveBackupFragment driveFragment);
}
