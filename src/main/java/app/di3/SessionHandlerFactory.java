/*
 * Supplies the InvoiceService by passing a Scheduler, SessionStore and WorkApi from providers to
 * DataModule.provideSessionHandler.
 */
package app.di3;

import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.InvoiceService;
import remote.SessionStore;
import scheduling.Scheduler;

public final class SessionHandlerFactory implements Factory<InvoiceService> {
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

    public SessionHandlerFactory(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static SessionHandlerFactory create(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        return new SessionHandlerFactory(module, contextProvider, storeProvider, configProvider);
    }

    public static InvoiceService proxyProvide(DataModule instance, Scheduler context, SessionStore store, WorkApi config) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSessionHandler(context, store, config));
    }

    @Override
    public InvoiceService get() {
        // Providers are read in the module's parameter order, and each get() builds a new
        // InvoiceRepository.
        return proxyProvide(module, contextProvider.get(), storeProvider.get(), configProvider.get());
    }
}
