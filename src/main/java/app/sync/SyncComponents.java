/*
 * Holds the executor, task store, scheduler and guard as one bundle of final fields.
 * ScheduleRunnable and ScheduleTask read from this bundle.
 */
package app.sync;

import java.util.concurrent.Executor;

import u5.TaskStore;
import v5.SyncGuard;

public class SyncComponents {
    public final Executor executor;
    public final TaskStore taskStore;
    public final TaskScheduler scheduler;
    public final SyncGuard guard;

    public SyncComponents(Executor executor, TaskStore taskStore, TaskScheduler taskScheduler, SyncGuard guard) {
        this.executor = executor;
        this.taskStore = taskStore;
        this.scheduler = taskScheduler;
        this.guard = guard;
    }
}
