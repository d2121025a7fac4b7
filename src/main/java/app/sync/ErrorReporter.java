/*
 * Pairs a target with an argument for two uses. As guarded work, it records dropped-item counts on
 * a coordinator's metrics. As a mapping step, it folds a status and the updater's current value
 * into a callback state.
 */
package app.sync;

import java.util.Map;
import java.util.Set;

import app.callback.CallbackState;
import app.callback.CallbackStateUpdater;
import q5.DropRecord;
import status.StatusResult;
import v5.SyncGuard;

public final class ErrorReporter implements SyncGuard.GuardedWork, xe.c_2 {
    public final Object target;
    public final Object argument;

    public ErrorReporter(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override // SyncGuard.GuardedWork
    public Object execute() {
        SyncCoordinator this$0 = (SyncCoordinator) this.target;
        Map map = (Map) this.argument;
        // Each entry makes one recordDropped call, with the entry's value as the count and its key
        // as the label. An empty map records nothing, and a null value fails when it is unboxed.
        for (Map.Entry elem : (Set<Map.Entry>) map.entrySet()) {
            this$0.metrics.recordDropped(((Integer) elem.getValue()).intValue(), DropRecord.Cause.INVALID_PAYLOD, (String) elem.getKey());
        }
        return null;
    }

    @Override
    public Object b(Object obj) {
        CallbackStateUpdater updater = (CallbackStateUpdater) this.target;
        StatusResult statusResult = (StatusResult) this.argument;
        CallbackState state = (CallbackState) obj;
        CallbackState initial = CallbackStateUpdater.INITIAL;
        return state.update(statusResult.getStatus(), updater.currentValue());
    }
}
