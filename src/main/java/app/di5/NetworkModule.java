/*
 * Holds construction methods for the file-download and job-fetch parts, and each one creates a new
 * object per call.
 */
package app.di5;

import android.content.Context;

import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import app.download2.DownloadableFileStore;
import app.download2.FetchListController;
import app.files.FileRepository;
import app.jobsync.BulkJobFetcher;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.platform.SyncNotificationManager;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import dagger.Lazy;

public class NetworkModule {

    FetchListController provideClient(Lazy<BulkJobFetcher> jobFetcher, DocumentsDownloaderController downloaderController, Lazy<SyncNotificationManager> notificationProvider) {
        // Passes method references to the Lazy get methods, so the fetcher and the notification
        // manager are only resolved when FetchListController invokes them.
        return new FetchListController(jobFetcher::get, downloaderController, notificationProvider::get);
    }

    DocumentsDownloaderController provideSocket(Context context, DownloadableFileSource source, Logger2 logger, FileRepository fileRepository) {
        return new DocumentsDownloaderController(context, source, logger, fileRepository);
    }

    DownloadableFileSource provideQueue(Lazy<JobDetailsRepository> repositoryProvider, FileRepository fileService) {
        // Calls get on the Lazy right away, so the JobDetailsRepository is resolved while the
        // store is being built, not later.
        return new DownloadableFileStore(repositoryProvider.get(), fileService);
    }

    BulkJobFetcher provideCodec(FetchSingleJobUseCaseFactory fetchSingleJobUseCaseFactory, Logger2 logger2) {
        return new BulkJobFetcher(fetchSingleJobUseCaseFactory, logger2);
    }

    SyncNotificationManager provideJson() {
        // Needs no dependencies and returns a new manager each time.
        return new SyncNotificationManager();
    }
}
