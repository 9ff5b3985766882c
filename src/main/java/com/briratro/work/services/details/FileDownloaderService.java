/*
 * Service that reads a JSON list of DownloadableFile from the start intent and records an integer
 * status for each file in fileStatuses. It then downloads each file through fileApi, as long as
 * downloads are allowed, and writes the response body to the file's target path through
 * fileStorage. Running jobs are kept in activeDownloads, keyed by file id, so they can be
 * cancelled one at a time or all together. Each status change is sent as a file_status_changed
 * intent, and the whole map as file_status_list. Both maps are guarded by synchronizing on
 * themselves because the download callbacks also change them.
 */
package com.briratro.work.services.details;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.details.DownloadableFile;

import work.api.AuthService;
import app.base.ui.BaseService;
import connectivity.ConnectivityChecker;
import app.di4.FileDownloaderInjector;
import app.files.FileRepository;
import app.platform.SyncNotificationManager;
import app.work.repository.OnboardingPreferences;
import rxutil.RxChecks;
import rxutil.Scheduler;
import app.util2.CommonUtils;
import app.util2.Logger2;

import fe.f_2;
import fe.l_2;
import fe.m_2;

import progress.ReadCounter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FileDownloaderService extends BaseService {

    /**
     * Returned from onBind. Its getService hands bound clients this instance, so they can call
     * queueDownloads, cancelDownload and retryDownload directly.
     */
    final IBinder binder = new LocalBinder();
    /**
     * Entries are added in downloadFile and removed by cancelDownload or by the download callback,
     * always while holding this map's lock.
     */
    HashMap<Long, m_2> activeDownloads = new HashMap<>();
    /**
     * Every read and write synchronizes on this map. The callback can store a null key through
     * updateFileStatus, which HashMap accepts.
     */
    HashMap<Long, Integer> fileStatuses = new HashMap<>();
    Context context;
    FileRepository fileStorage;
    AuthService fileApi;
    ConnectivityChecker connectivityChecker;
    OnboardingPreferences<Boolean> wifiOnly;
    Scheduler schedulerProvider;
    SyncNotificationManager downloadCallbacks;
    /**
     * Not injected; onCreate obtains it from the context field.
     */
    m0.a_2 localBroadcastManager;

    /**
     * Static bridge used by the anonymous callback. It returns true while attempts is below
     * maxAttempts - 1: with 3 files, attempts 1 gives true and 2 gives false.
     */
    static boolean canRetry(FileDownloaderService self, int attempts, int maxAttempts) {
        return self.hasRetriesLeft(attempts, maxAttempts);
    }

    /**
     * sourceFile is not read; the value returned by counter.increment() becomes what the
     * callback's g receives.
     */
    private static Integer getDownloadResult(ReadCounter counter, File sourceFile) {
        return counter.increment();
    }

    private static void disposeDownload(m_2 download) {
        download.b();
    }

    static void updateFileStatus(FileDownloaderService self, Long fileId, int status) {
        self.setFileStatus(fileId, status);
    }

    /**
     * Copies the map while holding its lock, so the intent carries a snapshot that later puts
     * cannot change. The intent is handed to localBroadcastManager.d after the lock is released.
     */
    private void broadcastFileStatuses() {
        Intent fileAddedIntent = new Intent("file_status_list");
        synchronized (fileStatuses) {
            fileAddedIntent.putExtra("status_list", new HashMap<>(fileStatuses));
        }
        localBroadcastManager.d(fileAddedIntent);
    }

    /**
     * When CommonUtils.isNotEmpty rejects the list, for example the empty list that
     * parseFilesToDownload returns on failure, only the current statuses are broadcast.
     */
    private void handleFileList(List<DownloadableFile> filesToDownload) {
        if (CommonUtils.isNotEmpty(filesToDownload)) {
            queueDownloads(filesToDownload);
        } else {
            broadcastFileStatuses();
        }
    }

    private void handleIntent(Intent intent) {
        handleFileList(parseFilesToDownload(intent));
    }

    /**
     * True when the wifiOnly preference is off or Wi-Fi is connected. The preference's Boolean is
     * unboxed, so a null value throws NullPointerException.
     */
    private boolean isDownloadAllowed() {
        return !wifiOnly.get() || connectivityChecker.isWifiConnected();
    }

    private boolean hasRetriesLeft(int attempt, int maxAttempts) {
        return attempt < (maxAttempts - 1);
    }

    private void markAsDownloading(DownloadableFile file) {
        synchronized (fileStatuses) {
            fileStatuses.put(file.getFileId(), 1);
        }
    }

    /**
     * Hands the jobs in activeDownloads to disposeDownload, which calls b() on each, via s0.g_2
     * while holding the map's lock. The map is not cleared here.
     */
    private void cancelAllDownloads() {
        synchronized (activeDownloads) {
            s0.g_2.k0(activeDownloads.values()).f0(FileDownloaderService::disposeDownload);
        }
    }

    /**
     * One ReadCounter is shared by the whole batch, and isDownloadAllowed is checked again before
     * each file. If Wi-Fi drops midway while wifiOnly is set, the remaining files are skipped and
     * keep the status that markAsDownloading wrote.
     */
    private void downloadFiles(List<DownloadableFile> filesToDownload) {
        int numberOfDownloads = filesToDownload.size();
        ReadCounter readCounter = new ReadCounter();

        for (int i = 0; i < numberOfDownloads; i++) {
            if (isDownloadAllowed()) {
                downloadFile(readCounter, filesToDownload.get(i), numberOfDownloads);
            }
        }
    }

    private f_2<File> fetchFileSource(DownloadableFile download, Response<ResponseBody> response) {
        return fileStorage.saveSourceAsync(new File(download.getTargetFile()), response.body().source());
    }

    /**
     * Writes status 2 and broadcasts it before the job is built. Building the chain and the put
     * both happen under the map's lock, so a callback removal on another thread waits until the
     * entry exists.
     */
    private void downloadFile(ReadCounter downloadedFilesCount, DownloadableFile download, int total) {
        setFileStatus(download.getFileId(), 2);

        synchronized (activeDownloads) {
            m_2 downloadJob = fileApi.downloadFile(download.getSourceUri())
                    .n(response -> fetchFileSource(download, response))
                    .q(downloadedFile -> getDownloadResult(downloadedFilesCount, downloadedFile))
                    .A(schedulerProvider.background())
                    .w(createDownloadCallback(download.getFileId(), total));

            // A second download for the same file id replaces the earlier entry without calling
            // b() on it.
            activeDownloads.put(download.getFileId(), downloadJob);
        }
    }

    /**
     * A null intent, a missing filesToDownload extra or JSON that LoganSquare cannot parse each
     * lead to an empty list; parse errors are logged.
     */
    private List<DownloadableFile> parseFilesToDownload(Intent intent) {
        try {
            String files = intent == null ? null : intent.getStringExtra("filesToDownload");
            if (files != null) {
                return LoganSquare.parseList(files, DownloadableFile.class);
            }
        } catch (IOException e) {
            Logger2.error("FileDownloaderService", e.getMessage(), e);
        }

        return Collections.emptyList();
    }

    /**
     * True only when the stored status is exactly 1; an unknown file id yields null and so false.
     */
    private boolean isDownloading(Long fileId) {
        boolean result = false;
        Integer fileStatus;
        synchronized (fileStatuses) {
            fileStatus = fileStatuses.get(fileId);
        }
        if (fileStatus != null && fileStatus == 1) {
            result = true;
        }

        return result;
    }

    /**
     * Stores the status, then, outside the lock, broadcasts a file_status_changed intent carrying
     * the file_id and file_status extras.
     */
    private void setFileStatus(Long fileId, int status) {
        synchronized (fileStatuses) {
            fileStatuses.put(fileId, status);
        }

        Intent fileStatusIntent = new Intent("file_status_changed");
        fileStatusIntent.putExtra("file_id", fileId);
        fileStatusIntent.putExtra("file_status", status);

        localBroadcastManager.d(fileStatusIntent);
    }

    @Override
    protected void initService() {
        FileDownloaderInjector.Factory.fromAppComponent(ThorApplication.getInstance().getAppComponent())
                .injectFileDownloader(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);

        // START_REDELIVER_INTENT asks Android to restart the service and redeliver the last intent
        // if the process is killed before that start is finished with.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the injected context field, so the context must already be set when this runs.
        localBroadcastManager = m0.a_2.b(context);
    }

    @Override
    public void onDestroy() {
        // Jobs are cancelled while the map still holds them, and only after that are fileStorage
        // and fileApi cleared.
        cancelAllDownloads();
        fileStorage = null;
        fileApi = null;
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public FileDownloaderService getService() {
            return FileDownloaderService.this;
        }
    }

    /**
     * Removes the job under the lock and calls b() on it outside the lock, but only when
     * RxChecks.assertNotNull accepts it. Status 1 is written and broadcast even when no job was
     * registered for the id.
     */
    public void cancelDownload(Long fileId) {
        m_2 download;
        synchronized (activeDownloads) {
            download = activeDownloads.get(fileId);
            activeDownloads.remove(fileId);
        }
        if (RxChecks.assertNotNull(download)) {
            download.b();
        }
        setFileStatus(fileId, 1);
    }

    l_2<Integer> createDownloadCallback(final Long fileId, final int totalNumberOfFiles) {
        return new l_2<Integer>() {
            // Drops the job, then uses canRetry as a progress test. With 3 files, if g receives 1
            // and then 2, it first shows progress (1, 3), then writes status 3 under a null file
            // id and dismisses the progress. A batch of 1 takes neither branch for non-negative
            // values.
            @Override
            public void g(Integer downloadedFiles) {
                synchronized (activeDownloads) {
                    activeDownloads.remove(fileId);
                }
                if (canRetry(FileDownloaderService.this, downloadedFiles, totalNumberOfFiles)) {
                    downloadCallbacks.showSyncDocumentsProgress(downloadedFiles, totalNumberOfFiles);
                } else if (totalNumberOfFiles > 1) {
                    updateFileStatus(FileDownloaderService.this, null, 3);
                    downloadCallbacks.dismissSyncDocuments();
                }
            }

            // d writes status 1 and e writes status 0, each after removing the job from
            // activeDownloads through finishWithStatus.
            @Override
            public void d(Throwable e) {
                finishWithStatus(1);
            }

            @Override
            public void e() {
                finishWithStatus(0);
            }

            private void finishWithStatus(int status) {
                synchronized (activeDownloads) {
                    activeDownloads.remove(fileId);
                }
                updateFileStatus(FileDownloaderService.this, fileId, status);
            }
        };
    }

    /**
     * markAsDownloading writes status 1 for the listed files, and the full map is broadcast before
     * the connectivity check. When downloads are not allowed, the files therefore stay at 1.
     */
    public void queueDownloads(List<DownloadableFile> filesToDownload) {
        s0.g_2.k0(filesToDownload).f0(this::markAsDownloading);
        broadcastFileStatuses();
        if (isDownloadAllowed()) {
            downloadFiles(filesToDownload);
        }
    }

    /**
     * Proceeds only when the file's status is 1. The file is downloaded alone with a fresh counter
     * and a total of 1, so g takes the progress branch only for a value below 0 and never writes
     * status 3.
     */
    public void retryDownload(DownloadableFile job) {
        if (isDownloading(job.getFileId())) {
            downloadFile(new ReadCounter(), job, 1);
        }
    }
}
