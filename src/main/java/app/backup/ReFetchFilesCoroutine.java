/*
 * Coroutine that reloads the list of backed-up Drive files for a DriveBackupFragment and publishes
 * it through the main view model's postsData. The fetch runs in a try block, so a failure becomes
 * a snackbar message instead of escaping. The list is posted afterwards either way. invoke and
 * create both build a fresh instance for the same fragment.
 */
package app.backup;

import kotlin.ResultKt;

import ads.core.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.drive.DriveServiceHelper;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import net.zalrenor.app.MainViewModel;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "net.zalrenor.app.presentation.appBackup.drive.DriveBackupFragment$reFetchBackedUpFiles$1", f = "DriveBackupFragment.kt", l = {}, m = "invokeSuspend")
public final class ReFetchFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DriveBackupFragment outer;

    @Override
    public Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) continuation;
        ReFetchFilesCoroutine coroutine = new ReFetchFilesCoroutine(outer, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown before any fetching starts.
        ResultKt.throwOnFailure(obj);
        // Starts empty and is filled only by one addAll, so after a caught failure it is posted
        // empty.
        ArrayList arrayList = new ArrayList();
        try {
            DriveServiceHelper driveServiceHelper = outer.driveServiceHelper;
            if (driveServiceHelper != null) {
                arrayList.addAll(driveServiceHelper.fetchBackedUpFiles());
            } else {
                // This branch sits inside the try, so a missing helper is also reported through
                // the catch if what it throws is an Exception.
                Intrinsics.throwUninitializedPropertyAccessException("driveServiceHelper");
                throw null;
            }
        } catch (Exception e) {
            // getLocalizedMessage may be null, in which case the snackbar reads "Error happen:
            // null".
            outer.showSnackbar(new StringBuilder("Error happen: ").append(e.getLocalizedMessage()).toString());
        }
        MainViewModel mainViewModel = outer.getMainViewModel();
        mainViewModel.postsData.postValue(arrayList);
        return Unit.INSTANCE;
    }

    public ReFetchFilesCoroutine(DriveBackupFragment driveBackupFragment, Continuation<? super ReFetchFilesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.outer = driveBackupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReFetchFilesCoroutine(this.outer, (Continuation) continuation);
    }
}
