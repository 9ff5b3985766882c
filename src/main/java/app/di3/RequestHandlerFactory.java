/*
 * Supplies the ClockInOutRepository by passing a Scheduler, SessionStore and WorkApi from
 * providers to DataModule.provideRequestHandler.
 */
package app.di3;

import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.ClockInOutRepository;
import remote.SessionStore;
import scheduling.Scheduler;

public final class RequestHandlerFactory implements Factory<ClockInOutRepository> {
    private final DataModule module;

    /**
     * Despite its name, contextProvider supplies the Scheduler.
     */
    private final Provider<Scheduler> contextProvider;

    private final Provider<SessionStore> storeProvider;

    /**
     * Despite its name, configProvider supplies the WorkApi.
     */
    private final Provider<WorkApi> configProvider;

    public RequestHandlerFactory(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static RequestHandlerFactory create(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        return new RequestHandlerFactory(module, contextProvider, storeProvider, configProvider);
    }

    public static ClockInOutRepository proxyProvide(DataModule instance, Scheduler context, SessionStore store, WorkApi config) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideRequestHandler(context, store, config));
    }

    @Override
    public ClockInOutRepository get() {
        // Providers are read in the module's parameter order, and each get() builds a new
        // ClockInOutRepo.
        return proxyProvide(module, contextProvider.get(), storeProvider.get(), configProvider.get());
    }
}
