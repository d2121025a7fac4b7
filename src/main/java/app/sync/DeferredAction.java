/*
 * Carries a target and one argument and exposes two unrelated actions over them. As guarded work,
 * it marks a batch of configs processed in a coordinator's store. As a run step, it attaches an
 * event tracker to a repository. Which action is valid depends on the types passed to the
 * constructor.
 */
package app.sync;

import app.callback.CallbackRepository;
import tracking.EventTrackerClient;
import v5.SyncGuard;

public final class DeferredAction implements SyncGuard.GuardedWork, xe.a_2 {
    public final Object target;
    public final Object argument;

    public DeferredAction(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override // SyncGuard.GuardedWork
    public Object execute() {
        SyncCoordinator this$0 = (SyncCoordinator) this.target;
        Iterable pusherConfigs = (Iterable) this.argument;
        this$0.store.markProcessed(pusherConfigs);
        return null;
    }

    @Override
    public void run() {
        CallbackRepository context = (CallbackRepository) this.target;
        EventTrackerClient eventTrackerClient = (EventTrackerClient) this.argument;
        EventTrackerClient eventTrackerClient2 = CallbackRepository.DEFAULT_TRACKER;
        context.attach(eventTrackerClient);
    }
}
