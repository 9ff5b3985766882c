package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.work.repository.JobQueue;

/**
 * Supplies JobQueue. Each get() builds a new SyncRecordStore over the DBFlow Database,
 * so FlowManager must be initialised first.
 */
public final class JobQueueFactory implements Factory<JobQueue> {
    private final AppModule module;

    public JobQueueFactory(AppModule module) {
        this.module = module;
    }

    public static JobQueueFactory create(AppModule module) {
        return new JobQueueFactory(module);
    }

    public static JobQueue proxyProvide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideJobQueue());
    }

    @Override
    public JobQueue get() {
        return proxyProvide(module);
    }
}
