/*
 * Keeps the state of a suspended copyMediaFiles call in LocalBackupFragment and calls that method
 * again when resumed.
 */
package app.backup.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zalrenor.app.presentation.appBackup.local.LocalBackupFragment", f = "LocalBackupFragment.kt", l = {285}, m = "copyMediaFilesFromBackupFolderToDataFolder")
public final class CopyMediaFilesContinuation extends ContinuationImpl {
    // The saved fields hold values across the suspension point, and label records which resume
    // point was reached.
    public Object savedBackupFolder;
    public int savedIndex;
    public Object savedResult;
    public int label;
    public Object savedFolder;
    public Object savedDestination;
    public Object savedMedia;
    public final LocalBackupFragment backupFragment;

    public CopyMediaFilesContinuation(LocalBackupFragment backupFragment, Continuation<? super CopyMediaFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.backupFragment = backupFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and the
        // low bits still hold the resume point. copyMediaFiles is then called with a null second
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return LocalBackupFragment.copyMediaFiles(backupFragment, null, this);
    }
}
