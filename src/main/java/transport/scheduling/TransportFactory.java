/*
 * Supplies the transport. get() reads the context, event store, backend and config from their four
 * providers and passes them to provideTransport. provideTransport builds the transport with
 * TransportModule.transport and passes it, with a message about null returns, to xc.d_2.c. create
 * is a static shorthand for the constructor. Nothing is cached, so each get() builds the transport
 * again from the providers' current values.
 */
package transport.scheduling;

import android.content.Context;

import scheduling.p_2;

public final class TransportFactory implements xc.b_2<p_2> {
    private final yc.a_2<Context> contextProvider;
    private final yc.a_2<w9.c_2> storeProvider;
    private final yc.a_2<v9.d_2> backendProvider;
    private final yc.a_2<y9.a_2> configProvider;

    public TransportFactory(
            yc.a_2<Context> contextProvider,
            yc.a_2<w9.c_2> storeProvider,
            yc.a_2<v9.d_2> backendProvider,
            yc.a_2<y9.a_2> configProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.backendProvider = backendProvider;
        this.configProvider = configProvider;
    }

    public static TransportFactory create(
            yc.a_2<Context> contextProvider,
            yc.a_2<w9.c_2> storeProvider,
            yc.a_2<v9.d_2> backendProvider,
            yc.a_2<y9.a_2> configProvider) {
        return new TransportFactory(
                contextProvider,
                storeProvider,
                backendProvider,
                configProvider);
    }

    public static p_2 provideTransport(
            Context context, w9.c_2 store, v9.d_2 backend, y9.a_2 config) {
        return xc.d_2.c(TransportModule.transport(context, store, backend, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p_2 get() {
        return provideTransport(
                contextProvider.get(),
                storeProvider.get(),
                backendProvider.get(),
                configProvider.get());
    }
}
