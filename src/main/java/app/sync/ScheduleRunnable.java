/*
 * Lets an Executor or thread trigger rescheduling: running it re-queues every stored task context
 * inside the components' guard.
 */
package app.sync;

public final class ScheduleRunnable implements Runnable {
    public final SyncComponents syncComponents;

    public ScheduleRunnable(SyncComponents syncComponents) {
        this.syncComponents = syncComponents;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SyncComponents syncComponents = this.syncComponents;
        syncComponents.guard.runGuarded(new ScheduleTask(syncComponents));
    }
}
