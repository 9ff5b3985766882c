/*
 * Supplies AuthService by taking WorkApi, AuthApi, a SessionStore and a Scheduler from four
 * providers and passing them to DataModule.provideService, which builds an AuthRepository.
 */
package app.di3;

import app.api.AuthApi;
import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.AuthService;
import remote.SessionStore;
import scheduling.Scheduler;

public final class ServiceFactory implements Factory<AuthService> {
    private final DataModule module;

    /**
     * Despite its name, configProvider supplies the WorkApi.
     */
    private final Provider<WorkApi> configProvider;

    /**
     * Despite its name, keyProvider supplies the AuthApi.
     */
    private final Provider<AuthApi> keyProvider;

    private final Provider<SessionStore> storeProvider;

    /**
     * Despite its name, contextProvider supplies the Scheduler.
     */
    private final Provider<Scheduler> contextProvider;

    public ServiceFactory(DataModule module, Provider<WorkApi> configProvider, Provider<AuthApi> keyProvider, Provider<SessionStore> storeProvider, Provider<Scheduler> contextProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
    }

    public static ServiceFactory create(DataModule module, Provider<WorkApi> configProvider, Provider<AuthApi> keyProvider, Provider<SessionStore> storeProvider, Provider<Scheduler> contextProvider) {
        return new ServiceFactory(module, configProvider, keyProvider, storeProvider, contextProvider);
    }

    public static AuthService proxyProvide(DataModule instance, WorkApi workApi, AuthApi authApi, SessionStore authProvider, Scheduler scheduler) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideService(workApi, authApi, authProvider, scheduler));
    }

    @Override
    public AuthService get() {
        // Providers are read in the module's parameter order; DataModule then moves the Scheduler
        // ahead of the SessionStore for AuthRepository.
        return proxyProvide(module, configProvider.get(), keyProvider.get(), storeProvider.get(), contextProvider.get());
    }
}
