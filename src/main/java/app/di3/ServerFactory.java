/*
 * Supplies the PaymentRepository by passing a Scheduler, SessionStore and WorkApi from providers
 * to DataModule.provideServer.
 */
package app.di3;

import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.PaymentRepository;
import remote.SessionStore;
import scheduling.Scheduler;

public final class ServerFactory implements Factory<PaymentRepository> {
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

    public ServerFactory(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static ServerFactory create(DataModule module, Provider<Scheduler> contextProvider, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider) {
        return new ServerFactory(module, contextProvider, storeProvider, configProvider);
    }

    public static PaymentRepository proxyProvide(DataModule instance, Scheduler context, SessionStore store, WorkApi config) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideServer(context, store, config));
    }

    @Override
    public PaymentRepository get() {
        // Providers are read in the module's parameter order, and each get() builds a new
        // PaymentRepo.
        return proxyProvide(module, contextProvider.get(), storeProvider.get(), configProvider.get());
    }
}
