/*
 * Factory that builds a new ApplicationScheduler on each get call from a source, a config, a
 * scheduled executor and the default dispatcher. Each get resolves its inputs again from the
 * providers.
 */
package ads.core;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements InstanceFactory {
    public final ValueProvider sourceProvider;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider configProvider;

    public SchedulerFactory(ValueProvider source, ValueProvider dispatcher, ValueProvider config, ValueProvider ignored) {
        this.sourceProvider = source;
        this.dispatcherProvider = dispatcher;
        this.configProvider = config;
    }

    @Override
    public final Object get() {
        SchedulerSource source = (SchedulerSource) this.sourceProvider.get();
        // The dispatcher provider is cast to ExecutorModule and asked for its config directly
        // instead of through get, so any other provider type throws ClassCastException.
        Config cfg = ((ExecutorModule) this.dispatcherProvider).getConfig();
        ScheduledExecutorService exec = (ScheduledExecutorService) this.configProvider.get();
        Dispatcher dispatcher = Defaults.DISPATCHER;
        // A null default dispatcher fails here with this message before any scheduler is built.
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return new ApplicationScheduler(source, cfg, exec, dispatcher);
    }
}
