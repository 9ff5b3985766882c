/*
 * Supplies the JobDetailsStatusUpdatesDao by passing a JobDetailsRepository from its provider to
 * AppModule.provideJobCancel, which wraps it in a StatusUpdateStore.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import app.work.repository.JobDetailsRepository;
import app.data.updates.JobDetailsStatusUpdatesDao;

public final class JobCancelFactory implements Factory<JobDetailsStatusUpdatesDao> {
    private final AppModule module;

    private final Provider<JobDetailsRepository> storeProvider;

    public JobCancelFactory(AppModule module, Provider<JobDetailsRepository> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static JobCancelFactory create(AppModule module, Provider<JobDetailsRepository> storeProvider) {
        return new JobCancelFactory(module, storeProvider);
    }

    public static JobDetailsStatusUpdatesDao proxyProvide(AppModule instance, JobDetailsRepository store) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideJobCancel(store));
    }

    @Override
    public JobDetailsStatusUpdatesDao get() {
        // A new StatusUpdateStore is built on every get().
        return proxyProvide(module, storeProvider.get());
    }
}
