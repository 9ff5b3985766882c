/*
 * Supplies JobDetailsRepository through AppModule.provideJobStore, which opens a new
 * JobDetailsStore on DBFlow's Database each time.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.work.repository.JobDetailsRepository;

public final class JobStoreFactory implements Factory<JobDetailsRepository> {
    private final AppModule module;

    public JobStoreFactory(AppModule module) {
        this.module = module;
    }

    public static JobStoreFactory create(AppModule module) {
        return new JobStoreFactory(module);
    }

    public static JobDetailsRepository proxyProvide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideJobStore());
    }

    @Override
    public JobDetailsRepository get() {
        // No instance is kept, so each get() yields a separate store.
        return proxyProvide(module);
    }
}
