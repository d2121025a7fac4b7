/*
 * Builds a fresh SyncComponents on every get() call from four injected providers, calling each
 * provider once per build.
 */
package app.sync;

import java.util.concurrent.Executor;

import u5.TaskStore;
import v5.SyncGuard;

public final class SyncComponentsProviderFactory implements pf.a_2 {
    public final pf.a_2<Executor> executorProvider;
    public final pf.a_2<TaskStore> taskStoreProvider;
    public final pf.a_2<TaskScheduler> schedulerProvider;
    public final pf.a_2<SyncGuard> guardProvider;

    @Override
    public Object get() {
        // Arguments follow the SyncComponents constructor order: executor, task store, scheduler,
        // guard. Each call yields a separate instance, so callers that need one shared bundle must
        // keep the first result.
        return new SyncComponents(this.executorProvider.get(), this.taskStoreProvider.get(), this.schedulerProvider.get(), this.guardProvider.get());
    }

    public SyncComponentsProviderFactory(pf.a_2<Executor> executorProvider, pf.a_2<TaskStore> taskStoreProvider, pf.a_2<TaskScheduler> schedulerProvider, pf.a_2<SyncGuard> guardProvider) {
        this.executorProvider = executorProvider;
        this.taskStoreProvider = taskStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.guardProvider = guardProvider;
    }
}
