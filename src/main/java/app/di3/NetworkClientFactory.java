/*
 * Supplies the ConnectivityChecker by taking a Context, an ae.c_2 value and an EventListener from
 * providers and passing them to DataModule.provideNetworkClient, which returns a NetworkMonitor.
 */
package app.di3;

import android.content.Context;

import app.analytics.EventListener;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import app.session.ConnectivityChecker;

public final class NetworkClientFactory implements Factory<ConnectivityChecker> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the ae.c_2 value passed as the bus argument.
     */
    private final Provider<ae.c_2> clientProvider;

    /**
     * Despite its name, configProvider supplies the EventListener.
     */
    private final Provider<EventListener> configProvider;

    public NetworkClientFactory(DataModule module, Provider<Context> contextProvider, Provider<ae.c_2> clientProvider, Provider<EventListener> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static NetworkClientFactory create(DataModule module, Provider<Context> contextProvider, Provider<ae.c_2> clientProvider, Provider<EventListener> configProvider) {
        return new NetworkClientFactory(module, contextProvider, clientProvider, configProvider);
    }

    public static ConnectivityChecker proxyProvide(DataModule instance, Context context, ae.c_2 bus, EventListener eventListener) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(context, bus, eventListener));
    }

    @Override
    public ConnectivityChecker get() {
        // All three providers are read on every get(), building a new NetworkMonitor each time.
        return proxyProvide(module, contextProvider.get(), clientProvider.get(), configProvider.get());
    }
}
