/*
 * Supplies the auth-token StringSetting by calling DataModule.provideCacheStore with a Context
 * taken from the provider.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import app.work.repository.StringSetting;

public final class CacheStoreFactory2 implements Factory<StringSetting> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public CacheStoreFactory2(DataModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheStoreFactory2 create(DataModule module, Provider<Context> contextProvider) {
        return new CacheStoreFactory2(module, contextProvider);
    }

    public static StringSetting proxyProvide(DataModule instance, Context context) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(context));
    }

    @Override
    public StringSetting get() {
        // Each get() builds a new StringSetting and a new AppPreferences around the current
        // Context; nothing is cached here.
        return proxyProvide(module, contextProvider.get());
    }
}
