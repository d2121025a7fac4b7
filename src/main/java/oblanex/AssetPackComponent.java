/*
 * Builds the dependency graph for asset pack handling inside one constructor: each part is a
 * ValueProvider made from a factory that receives the providers of its own inputs, and each
 * factory is stored through a CachedProvider unless it already is one. Providers are created in
 * dependency order, so no factory is handed a provider that does not exist yet. Two parts, the
 * state store and the pack state listener, are needed by factories built before them; they start
 * as empty DelegateProviders, are passed around, and get their real factory later in the
 * constructor. Only the fields expose the result, and several intermediate providers stay local.
 */
package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import builders.PackBuilder;
import common.StaticProviders;
import downloads.DownloaderFactory;
import downloads.PathsFactory;
import executors.ExecutorFactory;
import helpers.DriveServiceHelper;
import internal.CachedProvider;
import internal.DelegateProvider;
import internal.ValueProvider;
import metrics.PackMetrics;
import naming.NameFactory;
import providers.IoFactory;
import settings.SettingsFactory;
import shared.BuilderFactory;
import shared.CacheFactory;
import shared.ContextEntryFactory;
import shared.DelegateFactory;
import shared.FileHandlerFactory;
import shared.StateStoreFactory;
import shared.StorageFactory;
import shared.VerifierFactory;
import telemetry.MetricsFactory;

public final class AssetPackComponent {
    public final AssetPackModule module;
    public ValueProvider<Context> contextProvider;
    public ValueProvider<PackStorage> storageProvider;
    public ValueProvider<AssetPackIo> ioProvider;
    public ValueProvider<PackSettings> settingsProvider;
    public ValueProvider<PostDetailsBinding> cacheProvider;
    public ValueProvider<String> packNameProvider;
    /**
     * Holds a DelegateProvider whose factory is bound only near the end of the constructor; until
     * then it can be passed to other factories but its target is unset.
     */
    public ValueProvider<PackStateStore> stateProvider;
    public ValueProvider<Executor> executorProvider;
    public ValueProvider<PackService> serviceProvider;
    /**
     * Also a DelegateProvider, bound once the listener factory can be built after the task runner.
     */
    public ValueProvider<PackStateListener> listenerProvider;
    public ValueProvider<PackDelegate> delegateProvider;
    public ValueProvider<PackVerifier> verifierProvider;
    public ValueProvider<PackResolver> resolverProvider;
    public ValueProvider<PackFileHandler> fileProvider;
    public ValueProvider<PackMetrics> metricsProvider;
    public ValueProvider<PackDownloader> downloadProvider;
    public ValueProvider<PackTaskRunner> taskProvider;
    public ValueProvider<PackPaths> pathProvider;
    public ValueProvider<PackBuilder> builderProvider;
    public ValueProvider<PackEntryHandler> entryProvider;

    public AssetPackComponent(final AssetPackModule module) {
        this.module = module;
        // Root of the graph: storage, io, cache, name, listener, request, state and builder
        // factories all reach the context through this provider.
        final ModuleContextProvider moduleContextProvider = new ModuleContextProvider(module);
        this.contextProvider = moduleContextProvider;
        // Every factory is wrapped so that its value is created only once.
        ValueProvider storageFactory = new StorageFactory(moduleContextProvider, 5);
        // A factory that already caches is used as is, so it is never wrapped twice; the same
        // check recurs for the other factories below.
        if (!(storageFactory instanceof CachedProvider)) {
            storageFactory = new CachedProvider<>(storageFactory);
        }
        this.storageProvider = storageFactory;
        // Io receives the wrapped storage provider, so the storage step must come first.
        final ValueProvider ioFactory = new IoFactory(this.contextProvider, storageFactory);
        this.ioProvider = !(ioFactory instanceof CachedProvider) ? new CachedProvider<>(ioFactory) : ioFactory;
        // A static shared instance; the CachedProvider around it, when one is needed, is made per
        // component.
        ValueProvider settingsFactory = SettingsFactory.instance;
        if (!(settingsFactory instanceof CachedProvider)) {
            settingsFactory = new CachedProvider<>(settingsFactory);
        }
        this.settingsProvider = settingsFactory;
        final ValueProvider cacheFactory = new CacheFactory(this.contextProvider, settingsFactory, 5);
        this.cacheProvider = !(cacheFactory instanceof CachedProvider) ? new CachedProvider<>(cacheFactory) : cacheFactory;
        final ValueProvider nameFactory = new NameFactory(this.contextProvider, 5);
        this.packNameProvider = !(nameFactory instanceof CachedProvider) ? new CachedProvider<>(nameFactory) : nameFactory;
        // Left empty here so the service, delegate, file handler, downloader and later factories
        // can receive it now; its factory can only be bound after the request provider exists,
        // because the state store factory takes the requests.
        this.stateProvider = new DelegateProvider<>();
        ValueProvider executorFactory = ExecutorFactory.instance;
        if (!(executorFactory instanceof CachedProvider)) {
            executorFactory = new CachedProvider<>(executorFactory);
        }
        this.executorProvider = executorFactory;
        // Receives the local executorFactory, which is the same object stored in executorProvider.
        final ValueProvider serviceFactory = new PackServiceFactory(this.ioProvider, this.stateProvider, this.settingsProvider, executorFactory);
        this.serviceProvider = !(serviceFactory instanceof CachedProvider) ? new CachedProvider<>(serviceFactory) : serviceFactory;
        // Left empty for the same reason: the delegate factory needs the listener, the listener
        // factory needs the task runner, and the task runner needs the delegate.
        this.listenerProvider = new DelegateProvider<>();
        final DelegateProvider listenerDelegate = (DelegateProvider) this.listenerProvider;
        final ValueProvider delegateFactory = new DelegateFactory(this.ioProvider, this.stateProvider, listenerDelegate, this.settingsProvider);
        this.delegateProvider = !(delegateFactory instanceof CachedProvider) ? new CachedProvider<>(delegateFactory) : delegateFactory;
        final ValueProvider verifierFactory = new VerifierFactory(this.ioProvider);
        this.verifierProvider = !(verifierFactory instanceof CachedProvider) ? new CachedProvider<>(verifierFactory) : verifierFactory;
        final ValueProvider resolverFactory = new DriveServiceHelper(this.ioProvider, 7);
        this.resolverProvider = !(resolverFactory instanceof CachedProvider) ? new CachedProvider<>(resolverFactory) : resolverFactory;
        final ValueProvider fileHandlerFactory = new FileHandlerFactory(this.ioProvider, this.stateProvider, this.serviceProvider, this.executorProvider, this.settingsProvider);
        this.fileProvider = !(fileHandlerFactory instanceof CachedProvider) ? new CachedProvider<>(fileHandlerFactory) : fileHandlerFactory;
        ValueProvider metricsFactory = MetricsFactory.instance;
        if (!(metricsFactory instanceof CachedProvider)) {
            metricsFactory = new CachedProvider<>(metricsFactory);
        }
        this.metricsProvider = metricsFactory;
        final ValueProvider downloaderFactory = new DownloaderFactory(this.ioProvider, this.stateProvider, metricsFactory);
        this.downloadProvider = !(downloaderFactory instanceof CachedProvider) ? new CachedProvider<>(downloaderFactory) : downloaderFactory;
        // Kept local: only the task step factory uses this cached wrapper around the state
        // provider.
        final ValueProvider stateBinding = new LifecycleOwnerKt(this.stateProvider);
        final ValueProvider cachedStateBinding = !(stateBinding instanceof CachedProvider) ? new CachedProvider<>(stateBinding) : stateBinding;
        final TaskStepFactory taskStepFactory = new TaskStepFactory(this.serviceProvider, this.ioProvider, cachedStateBinding);
        final ValueProvider taskSteps = (Object) taskStepFactory instanceof CachedProvider ? taskStepFactory : new CachedProvider<>(taskStepFactory);
        // Takes eight providers, so each of them, including the local task steps, must already be
        // built at this point.
        final ValueProvider taskRunnerFactory = new PackTaskRunnerFactory(this.serviceProvider, this.stateProvider, this.delegateProvider, this.verifierProvider, this.resolverProvider, this.fileProvider, this.downloadProvider, taskSteps);
        this.taskProvider = !(taskRunnerFactory instanceof CachedProvider) ? new CachedProvider<>(taskRunnerFactory) : taskRunnerFactory;
        final ValueProvider pathsFactory = PathsFactory.instance;
        this.pathProvider = !(pathsFactory instanceof CachedProvider) ? new CachedProvider<>(pathsFactory) : pathsFactory;
        final androidx.emoji2.text.n_2 sharedProvider = StaticProviders.sharedProvider;
        final ValueProvider cachedSharedProvider = (Object) sharedProvider instanceof CachedProvider ? sharedProvider : new CachedProvider<>(sharedProvider);
        // Built only now because it takes the task provider; this is the factory the empty
        // listener delegate is bound to.
        ValueProvider listenerFactory = new PackListenerFactory(this.contextProvider, this.serviceProvider, this.taskProvider, this.stateProvider, this.settingsProvider, this.pathProvider, this.metricsProvider, this.executorProvider, cachedSharedProvider);
        if (!(listenerFactory instanceof CachedProvider)) {
            listenerFactory = new CachedProvider<>(listenerFactory);
        }
        // A delegate may be bound only once.
        final DelegateProvider listenerTarget = (DelegateProvider) this.listenerProvider;
        if (listenerTarget.delegate != null) {
            throw new IllegalStateException();
        }
        listenerTarget.delegate = listenerFactory;
        // The request factory takes the listener provider, which closes the state cycle: the state
        // store needs requests, requests need the listener, and the listener needs state.
        final ValueProvider requestFactory = new PackRequestFactory(this.packNameProvider, this.listenerProvider, this.settingsProvider, this.contextProvider, this.storageProvider, this.executorProvider);
        final ValueProvider requests = !(requestFactory instanceof CachedProvider) ? new CachedProvider<>(requestFactory) : requestFactory;
        final ValueProvider<PackStateStore> stateTarget = this.stateProvider;
        ValueProvider stateStoreFactory = new StateStoreFactory(this.contextProvider, this.cacheProvider, requests);
        if (!(stateStoreFactory instanceof CachedProvider)) {
            stateStoreFactory = new CachedProvider<>(stateStoreFactory);
        }
        final DelegateProvider stateDelegate = (DelegateProvider) stateTarget;
        // Same single-binding guard as for the listener.
        if (stateDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Both DelegateProviders are now bound; the builder and entry handler steps below take
        // only providers that are already built.
        stateDelegate.delegate = stateStoreFactory;
        final BuilderFactory builderFactory = new BuilderFactory(this.contextProvider);
        ValueProvider builders;
        if ((Object) builderFactory instanceof CachedProvider) {
            builders = builderFactory;
        } else {
            builders = new CachedProvider<>(builderFactory);
        }
        this.builderProvider = builders;
        // Built last since it takes the builders and the listener provider along with io, state,
        // service, settings, paths and executor.
        ValueProvider entryHandlers = new PackEntryHandlerFactory(this.ioProvider, this.stateProvider, this.listenerProvider, builders, this.serviceProvider, this.settingsProvider, this.pathProvider, this.executorProvider);
        if (!(entryHandlers instanceof CachedProvider)) {
            entryHandlers = new CachedProvider<>(entryHandlers);
        }
        this.entryProvider = entryHandlers;
        new ContextEntryFactory(entryHandlers, this.contextProvider);
    }
}
