/*
 * Supplies FetchSingleJobUseCaseFactory by taking six dependencies from providers and passing them
 * to AppModule.provideSyncManager. The providers are fetched eagerly on each get(), so building
 * this factory creates or fetches all six dependencies at once. The field names follow the
 * module's parameter names rather than the types they supply.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.download2.DocumentsDownloaderController;
import javax.inject.Provider;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncManager;
import app.questions.sync.AnswerSyncer;
import work.api.WorkService;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;

public final class JobManagerFactory implements Factory<FetchSingleJobUseCaseFactory> {
    private final AppModule module;

    private final Provider<JobDetailsRepository> jobStoreProvider;

    /**
     * Supplies the SyncManager.
     */
    private final Provider<SyncManager> jobManagerProvider;

    /**
     * Supplies the WorkService.
     */
    private final Provider<WorkService> handlerProvider;

    /**
     * Supplies the DocumentsDownloaderController.
     */
    private final Provider<DocumentsDownloaderController> clockProvider;

    /**
     * Supplies the Logger2 work record store.
     */
    private final Provider<Logger2> policyProvider;

    /**
     * Supplies the AnswerSyncer.
     */
    private final Provider<AnswerSyncer> queueProvider;

    public JobManagerFactory(AppModule module, Provider<JobDetailsRepository> jobStoreProvider, Provider<SyncManager> jobManagerProvider, Provider<WorkService> handlerProvider, Provider<DocumentsDownloaderController> clockProvider, Provider<Logger2> policyProvider, Provider<AnswerSyncer> queueProvider) {
        this.module = module;
        this.jobStoreProvider = jobStoreProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.handlerProvider = handlerProvider;
        this.clockProvider = clockProvider;
        this.policyProvider = policyProvider;
        this.queueProvider = queueProvider;
    }

    public static JobManagerFactory create(AppModule module, Provider<JobDetailsRepository> jobStoreProvider, Provider<SyncManager> jobManagerProvider, Provider<WorkService> handlerProvider, Provider<DocumentsDownloaderController> clockProvider, Provider<Logger2> policyProvider, Provider<AnswerSyncer> queueProvider) {
        return new JobManagerFactory(module, jobStoreProvider, jobManagerProvider, handlerProvider, clockProvider, policyProvider, queueProvider);
    }

    public static FetchSingleJobUseCaseFactory proxyProvide(AppModule instance, JobDetailsRepository jobStore, SyncManager jobManager, WorkService handler, DocumentsDownloaderController clock, Logger2 policy, AnswerSyncer queue) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSyncManager(jobStore, jobManager, handler, clock, policy, queue));
    }

    @Override
    public FetchSingleJobUseCaseFactory get() {
        // Providers are read in the module's parameter order, and a new use-case factory is built
        // on every get().
        return proxyProvide(module, jobStoreProvider.get(), jobManagerProvider.get(), handlerProvider.get(), clockProvider.get(), policyProvider.get(), queueProvider.get());
    }
}
