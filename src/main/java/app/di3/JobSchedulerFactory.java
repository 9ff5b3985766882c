/*
 * Supplies the completion-notes updates store by passing a JobDetailsRepository from its provider
 * to AppModule.provideJobScheduler.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import app.work.repository.JobDetailsRepository;
import updates.CompletionNotesUpdatesDao;

public final class JobSchedulerFactory implements Factory<CompletionNotesUpdatesDao> {
    private final AppModule module;

    /**
     * Despite its name, executorProvider supplies the JobDetailsRepository.
     */
    private final Provider<JobDetailsRepository> executorProvider;

    public JobSchedulerFactory(AppModule module, Provider<JobDetailsRepository> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    public static JobSchedulerFactory create(AppModule module, Provider<JobDetailsRepository> executorProvider) {
        return new JobSchedulerFactory(module, executorProvider);
    }

    public static CompletionNotesUpdatesDao proxyProvide(AppModule instance, JobDetailsRepository executor) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideJobScheduler(executor));
    }

    @Override
    public CompletionNotesUpdatesDao get() {
        // A new CompletionNotesUpdateStore is built on every get().
        return proxyProvide(module, executorProvider.get());
    }
}
