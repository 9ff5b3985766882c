package app.di3;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.files.FileRepository;
import javax.inject.Provider;
import app.work.repository.JobDetailsRepository;
import app.data.updates.JobDetailsSignatureUpdatesDao;

/**
 * Supplies the signature updates store through AppModule.provideJobService. The
 * JobDetailsRepository is handed over as a Lazy, while the FileRepository is fetched at once.
 */
public final class JobServiceFactory implements Factory<JobDetailsSignatureUpdatesDao> {
    private final AppModule module;

    private final Provider<JobDetailsRepository> jobStoreProvider;

    private final Provider<FileRepository> executorProvider;

    public JobServiceFactory(AppModule module, Provider<JobDetailsRepository> jobStoreProvider, Provider<FileRepository> executorProvider) {
        this.module = module;
        this.jobStoreProvider = jobStoreProvider;
        this.executorProvider = executorProvider;
    }

    public static JobServiceFactory create(AppModule module, Provider<JobDetailsRepository> jobStoreProvider, Provider<FileRepository> executorProvider) {
        return new JobServiceFactory(module, jobStoreProvider, executorProvider);
    }

    /**
     * Takes a Lazy rather than the repository itself, so callers decide when the repository is
     * created.
     */
    public static JobDetailsSignatureUpdatesDao proxyProvide(AppModule instance, Lazy<JobDetailsRepository> state, FileRepository fileRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideJobService(state, fileRepository));
    }

    @Override
    public JobDetailsSignatureUpdatesDao get() {
        // DoubleCheck.lazy wraps the provider so the repository is fetched on the first get() of
        // the Lazy and then reused; a new Lazy is made on every call here, so that caching covers
        // only one signature store.
        return proxyProvide(module, DoubleCheck.lazy(jobStoreProvider), executorProvider.get());
    }
}
