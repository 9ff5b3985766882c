/*
 * Builds a new FetchSingleJobUseCase from the same six collaborators on every call. Fetches
 * started through it therefore share no instance state; they only meet in the use case's static
 * lastFetchTimes and in SyncManager.
 */
package app.jobsync;

import app.download2.DocumentsDownloaderController;
import app.questions.sync.AnswerSyncer;
import app.util2.Logger2;
import app.work.repository.JobDetailsRepository;
import app.work.repository.WorkRecordRepository;

import work.api.WorkService;

public class FetchSingleJobUseCaseFactory {

    private final WorkService jobApi;
    private final JobDetailsRepository detailsStore;
    private final SyncManager syncManager;
    private final DocumentsDownloaderController recordNotifier;
    private final WorkRecordRepository localStore;
    private final AnswerSyncer retryScheduler;
    private static final String TAG = "k";

    public FetchSingleJobUseCaseFactory(JobDetailsRepository details, SyncManager syncManager, WorkService jobApi, DocumentsDownloaderController recordNotifier, WorkRecordRepository recordStore, AnswerSyncer retryScheduler) {
        this.jobApi = jobApi;
        this.detailsStore = details;
        this.syncManager = syncManager;
        this.recordNotifier = recordNotifier;
        this.localStore = recordStore;
        this.retryScheduler = retryScheduler;
    }

    /**
     * The key is only logged; the returned instance is not tied to it, and callers pass the key
     * again to fetchByKey().
     */
    public synchronized FetchSingleJobUseCase createForKey(String jobKey) {
        Logger2.debug(TAG, "FetchSingleJobUseCaseFactory - get " + jobKey);

        return create();
    }

    public synchronized FetchSingleJobUseCase create() {
        return new FetchSingleJobUseCase(detailsStore, syncManager, jobApi, recordNotifier, localStore, retryScheduler);
    }
}
