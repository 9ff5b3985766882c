package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.files.FileRepository;
import javax.inject.Provider;
import app.work.repository.JobDetailsRepository;
import updates.JobDetailsPhotoUpdatesDao;

/**
 * Supplies the photo updates store by taking a JobDetailsRepository and a FileRepository from two
 * providers and passing them to AppModule.provideJobExecutor.
 */
public final class JobExecutorFactory implements Factory<JobDetailsPhotoUpdatesDao> {
    private final AppModule module;

    private final Provider<JobDetailsRepository> jobStoreProvider;

    /**
     * Despite its name, executorProvider supplies the FileRepository.
     */
    private final Provider<FileRepository> executorProvider;

    public JobExecutorFactory(AppModule module, Provider<JobDetailsRepository> jobStoreProvider, Provider<FileRepository> executorProvider) {
        this.module = module;
        this.jobStoreProvider = jobStoreProvider;
        this.executorProvider = executorProvider;
    }

    public static JobExecutorFactory create(AppModule module, Provider<JobDetailsRepository> jobStoreProvider, Provider<FileRepository> executorProvider) {
        return new JobExecutorFactory(module, jobStoreProvider, executorProvider);
    }

    public static JobDetailsPhotoUpdatesDao proxyProvide(AppModule instance, JobDetailsRepository state, FileRepository store) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideJobExecutor(state, store));
    }

    @Override
    public JobDetailsPhotoUpdatesDao get() {
        // Both dependencies are fetched again on every get(), and each call builds a new
        // PhotoUpdateStore.
        return proxyProvide(module, jobStoreProvider.get(), executorProvider.get());
    }
}
