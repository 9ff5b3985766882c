/*
 * Supplies AuthApi by passing an endpoint string from its provider to
 * HttpModule.createSimpleService.
 */
package app.di3;

import app.api.AuthApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ResourceFactory implements Factory<AuthApi> {
    private final HttpModule module;

    private final Provider<String> endpointProvider;

    public ResourceFactory(HttpModule module, Provider<String> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    public static ResourceFactory create(HttpModule module, Provider<String> endpointProvider) {
        return new ResourceFactory(module, endpointProvider);
    }

    public static AuthApi proxyProvide(HttpModule instance, String endpoint) {
        // The service built for that endpoint goes through Preconditions.checkNotNullFromProvides
        // before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createSimpleService(endpoint));
    }

    @Override
    public AuthApi get() {
        // The endpoint is read again on every get(), so each call builds a service for the
        // provider's current value.
        return proxyProvide(module, endpointProvider.get());
    }
}
