/*
 * Supplies the CompletionRepository by passing a Scheduler, SessionStore and WorkApi from
 * providers to DataModule.provideResponseHandler.
 */
package app.di3;

import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.CompletionRepository;
import remote.SessionStore;
import scheduling.Scheduler;

public final class ResponseHandlerFactory implements Factory<CompletionRepository> {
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

    public ResponseHandlerFactory(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static ResponseHandlerFactory create(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        return new ResponseHandlerFactory(module, contextProvider, storeProvider, configProvider);
    }

    public static CompletionRepository proxyProvide(DataModule instance, Scheduler context, SessionStore store, WorkApi config) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideResponseHandler(context, store, config));
    }

    @Override
    public CompletionRepository get() {
        // Providers are read in the module's parameter order, and each get() builds a new
        // CompletionRepo.
        return proxyProvide(module, contextProvider.get(), storeProvider.get(), configProvider.get());
    }
}
