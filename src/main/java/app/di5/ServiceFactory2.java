/*
 * Supplies BulkJobFetcher instances from NetworkModule.provideCodec, which takes a
 * FetchSingleJobUseCaseFactory and a Logger2. The instance form holds providers for both
 * dependencies. The static provide takes already resolved values and passes the module's result
 * through Preconditions.checkProvidesReturn.
 */
package app.di5;

import javax.inject.Provider;
import app.di.provider.Preconditions;
import app.di.provider.ScopedProvider;
import app.jobsync.BulkJobFetcher;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.work.repository.Logger2;

public final class ServiceFactory2 implements ScopedProvider<BulkJobFetcher> {
    private final NetworkModule module;
    private final Provider<FetchSingleJobUseCaseFactory> firstProvider;
    private final Provider<Logger2> secondProvider;

    public ServiceFactory2(NetworkModule module, Provider<FetchSingleJobUseCaseFactory> firstProvider, Provider<Logger2> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ServiceFactory2 create(NetworkModule module, Provider<FetchSingleJobUseCaseFactory> firstProvider, Provider<Logger2> secondProvider) {
        return new ServiceFactory2(module, firstProvider, secondProvider);
    }

    public static BulkJobFetcher provide(NetworkModule module, FetchSingleJobUseCaseFactory firstProvider, Logger2 secondProvider) {
        return Preconditions.checkProvidesReturn(module.provideCodec(firstProvider, secondProvider));
    }

    @Override
    public BulkJobFetcher get() {
        // Both providers are asked anew on every call, first then second, so any scoping of those
        // dependencies is left to the providers themselves.
        return provide(module, firstProvider.get(), secondProvider.get());
    }
}
