/*
 * Supplies SyncNotificationManager instances from NetworkModule.provideJson, passing each result
 * through Preconditions.checkProvidesReturn. The static provide serves callers that already hold a
 * module; get() delegates to it with the module given at construction.
 */
package app.di5;

import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.platform.SyncNotificationManager;

public final class ConfigFactory2 implements ScopedProvider<SyncNotificationManager> {
    private final NetworkModule module;

    public ConfigFactory2(NetworkModule module) {
        this.module = module;
    }

    public static ConfigFactory2 create(NetworkModule module) {
        return new ConfigFactory2(module);
    }

    public static SyncNotificationManager provide(NetworkModule module) {
        return Preconditions.checkProvidesReturn(module.provideJson());
    }

    @Override
    public SyncNotificationManager get() {
        return provide(module);
    }
}
