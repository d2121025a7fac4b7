/*
 * Continuation for DriveBackupFragment.copyMediaFiles that carries the fragment plus public fields
 * the suspending call can keep between resumptions. invokeSuspend stores the resumed value, sets
 * label's sign bit and calls copyMediaFiles again with a null first argument and itself.
 */
package app.backup;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "net.zalrenor.app.presentation.appBackup.drive.DriveBackupFragment", f = "DriveBackupFragment.kt", l = {284}, m = "copyMediaFilesFromBackupFolderToDataFolder")
public final class CopyMediaFilesContinuation extends ContinuationImpl {
    public Object savedA;
    public int savedB;
    public Object result;
    public int label;
    public Object savedFiles;
    public Object savedFolder;
    public Object savedIndex;
    public final DriveBackupFragment outer;

    public CopyMediaFilesContinuation(DriveBackupFragment driveBackupFragment, Continuation<? super CopyMediaFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = driveBackupFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, so the lower bits of label are left intact.
        this.label |= Integer.MIN_VALUE;
        return DriveBackupFragment.copyMediaFiles(this.outer, null, this);
    }
}
