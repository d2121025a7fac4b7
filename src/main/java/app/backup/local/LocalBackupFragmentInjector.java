package app.backup.local;

/** Fills LocalBackupFragment; HiltFragmentBase gets it from the fragment component and calls it once. */
public interface LocalBackupFragmentInjector {

    void injectCalendarFragment(LocalBackupFragment fragment);
}
