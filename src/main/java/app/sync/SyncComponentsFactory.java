/*
 * Supplies a new SyncCoordinator on every get() call by pulling one value from each of nine
 * injected providers and passing them positionally to its constructor. The providers are fixed at
 * construction and never replaced, so every coordinator is built from the same provider set.
 * Whether the values themselves are shared depends on those providers.
 */
package app.sync;

import android.content.Context;

import java.util.concurrent.Executor;

import o5.BackendProvider;
import u5.MetricsStore;
import u5.TaskStore;
import v5.SyncGuard;
import w5.TimeSource;

public final class SyncComponentsFactory implements pf.a_2 {
    public final pf.a_2<Context> contextProvider;
    public final pf.a_2<BackendProvider> backendProvider;
    public final pf.a_2<TaskStore> taskStoreProvider;
    public final pf.a_2<TaskScheduler> schedulerProvider;
    public final pf.a_2<Executor> executorProvider;
    public final pf.a_2<SyncGuard> guardProvider;
    public final pf.a_2<TimeSource> firstTimeSourceProvider;
    public final pf.a_2<TimeSource> secondTimeSourceProvider;
    public final pf.a_2<MetricsStore> metricsStoreProvider;

    @Override
    public Object get() {
        // Argument order must match the SyncCoordinator constructor exactly. Both TimeSource
        // providers have the same type, so swapping them would still compile but would put each
        // source in the other's slot.
        return new SyncCoordinator(this.contextProvider.get(), this.backendProvider.get(), this.taskStoreProvider.get(), this.schedulerProvider.get(), this.executorProvider.get(), this.guardProvider.get(), this.firstTimeSourceProvider.get(), this.secondTimeSourceProvider.get(), this.metricsStoreProvider.get());
    }

    public SyncComponentsFactory(pf.a_2<Context> contextProvider, pf.a_2<BackendProvider> backendProvider, pf.a_2<TaskStore> taskStoreProvider, pf.a_2<TaskScheduler> schedulerProvider, pf.a_2<Executor> executorProvider, pf.a_2<SyncGuard> guardProvider, pf.a_2<TimeSource> firstTimeSourceProvider, pf.a_2<TimeSource> secondTimeSourceProvider, pf.a_2<MetricsStore> metricsStoreProvider) {
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.taskStoreProvider = taskStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.firstTimeSourceProvider = firstTimeSourceProvider;
        this.secondTimeSourceProvider = secondTimeSourceProvider;
        this.metricsStoreProvider = metricsStoreProvider;
    }
}
