/*
 * Supplies the AnswerDownloadRepository by taking a SessionStore, WorkApi and Scheduler from three
 * providers and passing them to DataModule.provideClient.
 */
package app.di3;

import app.api.WorkApi;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.AnswerDownloadRepository;
import remote.SessionStore;
import scheduling.Scheduler;

public final class ClientFactory implements Factory<AnswerDownloadRepository> {
    private final DataModule module;

    private final Provider<SessionStore> storeProvider;

    private final Provider<WorkApi> configProvider;

    /**
     * Despite its name, contextProvider supplies the Scheduler.
     */
    private final Provider<Scheduler> contextProvider;

    public ClientFactory(DataModule module, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider, Provider<Scheduler> contextProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    public static ClientFactory create(DataModule module, Provider<SessionStore> storeProvider, Provider<WorkApi> configProvider, Provider<Scheduler> contextProvider) {
        return new ClientFactory(module, storeProvider, configProvider, contextProvider);
    }

    public static AnswerDownloadRepository proxyProvide(DataModule instance, SessionStore store, WorkApi config, Scheduler scheduler) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideClient(store, config, scheduler));
    }

    @Override
    public AnswerDownloadRepository get() {
        // Providers are read in the order store, config, scheduler to match provideClient, which
        // then reorders them for AnswerDownloader; every get() builds a new repository.
        return proxyProvide(module, storeProvider.get(), configProvider.get(), contextProvider.get());
    }
}
