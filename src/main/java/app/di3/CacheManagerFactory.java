/*
 * Supplies a SettingsRepository by calling DataModule.provideCacheManager with a StringSetting
 * taken from the injected provider.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import repository.SettingsRepository;
import app.work.repository.StringSetting;

public final class CacheManagerFactory implements Factory<SettingsRepository> {
    private final DataModule module;

    private final Provider<StringSetting> cacheStoreProvider;

    public CacheManagerFactory(DataModule module, Provider<StringSetting> cacheStoreProvider) {
        this.module = module;
        this.cacheStoreProvider = cacheStoreProvider;
    }

    public static CacheManagerFactory create(DataModule module, Provider<StringSetting> cacheStoreProvider) {
        return new CacheManagerFactory(module, cacheStoreProvider);
    }

    public static SettingsRepository proxyProvide(DataModule instance, StringSetting cacheStore) {
        // Static route for callers that already hold the StringSetting; the module's result goes
        // through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideCacheManager(cacheStore));
    }

    @Override
    public SettingsRepository get() {
        // Takes a StringSetting from the provider on every get(), so each repository gets whatever
        // instance that provider hands out.
        return proxyProvide(module, cacheStoreProvider.get());
    }
}
