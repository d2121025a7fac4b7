/*
 * Coroutine body that reports copy progress to the DriveBackupFragment's dialog. It holds the
 * current index and the file list, and invokeSuspend builds the message from them. Both create and
 * invoke build a new instance with the same three values, so one object can be launched repeatedly
 * without sharing resumption state.
 */
package app.backup;

import androidx.activity.q_2;

import app.eventloop.CoroutineScope;

import kotlin.Unit;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import drivemodel.DriveFile;

import functions.TwoArgFunction;

import java.util.List;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "net.zalrenor.app.presentation.appBackup.drive.DriveBackupFragment$copyMediaFilesFromBackupFolderToDataFolder$2$1", f = "DriveBackupFragment.kt", l = {}, m = "invokeSuspend")
public final class CopyProgressCoroutine extends SuspendLambda implements TwoArgFunction {
    public final DriveBackupFragment outer;

    public final int index;
    public final List<DriveFile> files;

    @Override
    public Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) continuation;
        CopyProgressCoroutine coroutine = new CopyProgressCoroutine(outer, index, files, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public CopyProgressCoroutine(DriveBackupFragment driveBackupFragment, int index, List<DriveFile> list, Continuation<? super CopyProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.outer = driveBackupFragment;
        this.index = index;
        this.files = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyProgressCoroutine(this.outer, this.index, this.files, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.k(obj);
        // index is printed as given, not plus one, and files.size() is read on every call. For
        // example, index 3 with 10 files gives text ending in 3/10.
        this.outer.updateDialogMessage(android.support.v4.media.b_2.b("Copying ").append(this.index).append('/').append(this.files.size()).toString());
        return Unit.INSTANCE;
    }
}
