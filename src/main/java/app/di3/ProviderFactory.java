/*
 * Supplies the SessionStore by passing a SettingsRepository and a SessionProvider to
 * DataModule.provideProvider, which combines them in an AuthGuard. Every remote repository factory
 * here that reads a SessionStore provider depends on what this builds.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import network.SessionProvider;
import remote.SessionStore;
import repository.SettingsRepository;

public final class ProviderFactory implements Factory<SessionStore> {
    private final DataModule module;

    private final Provider<SettingsRepository> storeProvider;

    /**
     * Despite its name, configProvider supplies the SessionProvider.
     */
    private final Provider<SessionProvider> configProvider;

    public ProviderFactory(DataModule module, Provider<SettingsRepository> storeProvider, Provider<SessionProvider> configProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static ProviderFactory create(DataModule module, Provider<SettingsRepository> storeProvider, Provider<SessionProvider> configProvider) {
        return new ProviderFactory(module, storeProvider, configProvider);
    }

    public static SessionStore proxyProvide(DataModule instance, SettingsRepository secureStore, SessionProvider authProvider) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideProvider(secureStore, authProvider));
    }

    @Override
    public SessionStore get() {
        // Each get() builds a new AuthGuard from freshly fetched dependencies.
        return proxyProvide(module, storeProvider.get(), configProvider.get());
    }
}
