/*
 * Supplies the JobPartsRepository by passing a SessionStore, WorkApi and Scheduler from providers
 * to DataModule.provideState.
 */
package app.di3;

import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.JobPartsRepository;
import remote.SessionStore;
import scheduling.Scheduler;

public final class StateFactory implements Factory<JobPartsRepository> {
    private final DataModule module;

    private final Provider<SessionStore> storeProvider;

    private final Provider<WorkApi> configProvider;

    /**
     * Despite its name, contextProvider supplies the Scheduler.
     */
    private final Provider<Scheduler> contextProvider;

    public StateFactory(DataModule module, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider, Provider<Scheduler> contextProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    public static StateFactory create(DataModule module, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider, Provider<Scheduler> contextProvider) {
        return new StateFactory(module, storeProvider, configProvider, contextProvider);
    }

    public static JobPartsRepository proxyProvide(DataModule instance, SessionStore store, WorkApi config, Scheduler scheduler) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideState(store, config, scheduler));
    }

    @Override
    public JobPartsRepository get() {
        // Providers are read as store, config, scheduler, which DataModule reorders to WorkApi,
        // Scheduler, SessionStore for JobPartsRepo.
        return proxyProvide(module, storeProvider.get(), configProvider.get(), contextProvider.get());
    }
}
