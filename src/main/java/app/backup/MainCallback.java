package app.backup;

/**
 * Implementers receive a DriveBackupFragment through onFragment.
 */
public interface MainCallback {

    void onFragment(DriveBackupFragment driveFragment);
}
