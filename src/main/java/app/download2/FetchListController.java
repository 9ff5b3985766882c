/*
 * Runs a bulk job fetch inside a foreground Service and mirrors its progress in a sync
 * notification. setService must be called before startFetching, which dereferences service
 * immediately. The subscriber's g() turns progress events into notification updates. e() stops the
 * service and then deletes downloaded files through the downloader controller. d(Throwable)
 * dismisses the notification and stops the service. The static START_FETCH and STOP_FETCH actions
 * start or stop the fetch job service through its builder, with no controller instance.
 */
package app.download2;

import android.app.Service;

import com.briratro.work.ThorApplication;
import com.briratro.work.services.details.FetchListJobService_;

import fe.l_2;

import rx.functions.Action0;
import app.jobsync.BulkJobFetcher;

import app.platform.SyncNotificationManager;

import app.util2.Logger2;

public class FetchListController {

    public static final Action0 START_FETCH = FetchListController::startFetchJob;

    public static final Action0 STOP_FETCH = FetchListController::stopFetchJob;

    private static final String TAG = FetchListController.class.getSimpleName();

    private DocumentsDownloaderController fetchListState;

    private Service service;

    private wc.a_2<BulkJobFetcher> fetchListProvider;

    private wc.a_2<SyncNotificationManager> fetchListJobProvider;

    public FetchListController(wc.a_2<BulkJobFetcher> fetchListProvider, DocumentsDownloaderController fetchListState,
            wc.a_2<SyncNotificationManager> fetchListJobProvider) {
        this.fetchListProvider = fetchListProvider;
        this.fetchListJobProvider = fetchListJobProvider;
        this.fetchListState = fetchListState;
    }

    public void startFetching(){
        // Notification id 101 ties the foreground state to the sync details notification; a null
        // service here throws NullPointerException.
        service.startForeground(101,fetchListJobProvider.get().getSyncDetailsNotification());
        fetchListProvider.get().start().w(new l_2<BulkJobFetcher.ProgressEvent>() {
            @Override
            public void e() {
                service.stopSelf();
                // File deletion runs after stopSelf, within the same callback.
                fetchListState.deleteDownloadedFiles();
            }

            @Override
            public void d(Throwable e) {
                fetchListJobProvider.get().dismissSyncDetails();
                // Unlike e(), this path does not call deleteDownloadedFiles.
                service.stopSelf();
            }

            @Override
            public void g(BulkJobFetcher.ProgressEvent value) {
                Logger2.debug(TAG, "onNext() called with: event = [" + value + "]");
                // NEXT_FETCHED updates progress out of total, SUCCESS dismisses the notification,
                // and any other type is only logged.
                if (BulkJobFetcher.ProgressEventType.NEXT_FETCHED == value.type) {
                    fetchListJobProvider.get().showSyncDetailsProgress(value.progress, value.total);
                } else if (value.type == BulkJobFetcher.ProgressEventType.SUCCESS) {
                    fetchListJobProvider.get().dismissSyncDetails();
                }
            }
        });
    }

    public void setService(Service service) {
        this.service = service;
    }

    private static void startFetchJob() {
        // Uses the application instance as the Context for the builder.
        FetchListJobService_.createBuilder(ThorApplication.getInstance()).start();
    }

    private static void stopFetchJob() {
        FetchListJobService_.createBuilder(ThorApplication.getInstance()).stop();
    }

}
