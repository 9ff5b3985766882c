/*
 * Builds the list of photo attachments for a job by merging the job's photo files with its locally
 * stored photo updates through PhotoUpdateMerger, and keeps that list current. loadAttachments
 * stores the context and job id, registers a local broadcast receiver for file status actions, and
 * binds to and starts FileDownloaderService before publishing the first merged list. After that,
 * the receiver rewrites each matching photo's order field from a status code and hands back the
 * same list. getAttachments instead observes both database sources, and each new value replaces
 * files or photoUpdates and re-runs publishPhotos. Methods that index photos by position need a
 * prior load, and cancel or clear releases the service binding and the receiver.
 */
package app.jobdetails2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.briratro.work.data.model.details.DownloadableFile;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.record.JobDetailsRecord_Photo;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;
import com.briratro.work.services.details.FileDownloaderService;

import app.callback2.ResultCallback;
import app.contracts.AttachmentContract;
import app.contracts.PhotoUpdateMerger;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.download2.DownloadableFileSource;
import app.download2.DownloadableFileStore;
import app.error.ErrorCategory;
import app.files.FileRepository;
import app.filestatus.FileStatusMapper;
import app.jobstatus.FileAttachment;
import app.network.ConnectivityChecker;
import app.storage.DataStore;
import app.util2.CommonUtils;
import app.work.repository.JobDetailsRepository;
import m0.LocalBroadcastManager;
import oe.CompositeSubscription;
import fe.Scheduler;
import fe.Subscriber;
import fe.Subscription;
import he.AndroidSchedulers;
import rx.schedulers.Schedulers;
import s0.Collectors;
import s0.Stream;

import java.util.HashMap;
import java.util.List;

/**
 * A presenter which links the local job photos to database photo updates map which are merged and
 * returned by {@link PhotoUpdateMerger}.
 */
public class JobPhotosPresenter implements AttachmentContract {
    /**
     * Receives the binder once binding completes. downloaderService stays null until then, so
     * downloadPhoto skips its retry when called too early. serviceBound only tracks the connection
     * and is reset on disconnect or unbind.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds because startDownloaderService binds with an intent naming
            // FileDownloaderService.
            FileDownloaderService.LocalBinder binder = (FileDownloaderService.LocalBinder) service;
            downloaderService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            serviceBound = false;
        }
    };

    public Context context;
    /**
     * The latest merged list from publishPhotos. The status handlers change these same instances
     * and pass this same reference back, so callers holding it see the new values.
     */
    List<FileAttachment> photos;
    public FileDownloaderService downloaderService;
    boolean serviceBound;
    /**
     * True only when bindService returned true. unbindDownloaderService checks it so that
     * unbindService is called at most once per successful bind.
     */
    private boolean bindRequested;
    /**
     * Set only through loadAttachments. cancel unregisters it.
     */
    private BroadcastReceiver statusReceiver;
    public CompositeSubscription subscriptions = new CompositeSubscription();
    public Scheduler ioScheduler = new Scheduler(Schedulers.io());
    public Scheduler mainScheduler = AndroidSchedulers.b();
    private JobDetailsRepository jobDetailsStore;
    private JobDetailsPhotoUpdatesDao photoUpdateStore;
    private FileRepository uploader;
    /**
     * files and photoUpdates are the two inputs to publishPhotos. Each load or database value
     * replaces one or both, and the merge always uses both, so a change on one side merges with
     * the last value held for the other.
     */
    private List<File> files;
    private List<JobDetailsPhotoUpdatesRecord> photoUpdates;
    /**
     * Set only by loadAttachments and loadPhotos. getAttachments does not set it, so its merges
     * use the id from the last load.
     */
    private String jobId;
    private DataStore syncTask;
    private PhotoUpdateMerger photoLoader;
    private DownloadableFileSource fileUrlResolver;
    private ConnectivityChecker connectivity;

    /**
     * Constructs an instance of {@link JobPhotosPresenter}.
     *
     * @param jobDetailsStore  the job details store used to access job details from the DB
     * @param photoUpdateStore the provider for the photo updates based on job
     * @param uploader         the repository which handles the picked photo files
     * @param syncTask         the task executed after the photo updates change
     * @param photoLoader      the service which may be used for merging photo updates with photos
     * @param fileUrlResolver  the service which may be used for resolving downloadable files
     * @param connectivity     the connectivity checker
     */
    public JobPhotosPresenter(JobDetailsRepository jobDetailsStore,
                              JobDetailsPhotoUpdatesDao photoUpdateStore, FileRepository uploader,
                              DataStore syncTask, PhotoUpdateMerger photoLoader,
                              DownloadableFileSource fileUrlResolver,
                              ConnectivityChecker connectivity) {
        this.photoUpdateStore = photoUpdateStore;
        this.jobDetailsStore = jobDetailsStore;
        this.uploader = uploader;
        this.fileUrlResolver = fileUrlResolver;
        this.photoLoader = photoLoader;
        this.connectivity = connectivity;
        this.syncTask = syncTask;
    }

    /**
     * fileId comes from a broadcast that defaults to -1 when the extra is absent, so a missing id
     * matches only a photo whose id is -1.
     */
    private static boolean matchesFileId(final Long fileId, FileAttachment photo) {
        return fileId.equals(photo.id);
    }

    /**
     * Looks up the status code by photo id. A photo absent from the map passes null to
     * FileStatusMapper.fromCode.
     */
    private static void applyStatus(HashMap<Long, Integer> statuses, FileAttachment photo) {
        photo.order = FileStatusMapper.fromCode(statuses.get(photo.id));
    }

    /**
     * Leaves subscriptions null. cancel and getAttachments both check for null, and
     * getAttachments creates a new set.
     */
    @Override
    public void clear() {
        cancel();
        subscriptions = null;
    }

    @Override
    public void cancel() {
        // The null check covers the state that clear leaves behind.
        if (subscriptions != null && !subscriptions.f()) {
            subscriptions.b();
        }

        // Unbinds whenever a binding was requested, so calling this twice or before binding does
        // nothing.
        unbindDownloaderService();

        // Only loadAttachments registers a receiver; loadPhotos and getAttachments never do.
        if (statusReceiver != null) {
            LocalBroadcastManager.b(context).e(statusReceiver);
        }
    }

    @Override
    public void loadAttachments(Context context, String jobId,
                                ResultCallback<List<FileAttachment>> callback) {
        // context must be set first, because registerStatusReceiver and startDownloaderService
        // both use it.
        this.context = context;
        this.jobId = jobId;
        registerStatusReceiver(callback);
        startDownloaderService();

        // Reads the job's photo files and stored photo updates. publishPhotos then merges them and
        // calls back once with the result.
        files = jobDetailsStore.getPhotoFiles(jobId);
        photoUpdates = photoUpdateStore.getAllForJob(jobId);
        publishPhotos(callback);
    }

    @Override
    public void addAttachment(final String jobId, final Long fileId, final Integer order,
                              final String localFilePath) {
        // The sync runs only when insertPhoto returns an id; a null id leaves nothing to sync.
        Integer photoId = photoUpdateStore.insertPhoto(jobId, fileId, order, localFilePath);

        if (photoId != null) {
            syncTask.execute();
        }
    }

    @Override
    public void addPendingAttachment(final String jobId, final Long fileId, final Integer order) {
        // Only looks up an existing update for this job, file and order, and the sync runs when
        // one is found.
        Integer id = photoUpdateStore.findPhotoId(jobId, fileId, order);

        if (id != null) {
            syncTask.execute();
        }
    }

    @Override
    public void loadPhotos(Context context, String jobId,
                              ResultCallback<List<FileAttachment>> callback) {
        // Same load as loadAttachments but without the status receiver or the service binding.
        // Status broadcasts then leave this list alone, and downloadPhoto skips its retry unless
        // an earlier loadAttachments bound the service.
        this.context = context;
        this.jobId = jobId;

        files = jobDetailsStore.getPhotoFiles(jobId);
        photoUpdates = photoUpdateStore.getAllForJob(jobId);
        publishPhotos(callback);
    }

    @Override
    public void deleteAttachment(int position, ResultCallback<Void> callback) {
        // When online, asks the downloader service to retry the download of the photo at position;
        // when offline, reports an OFFLINE failure. The callback is used only on the offline path.
        if (isConnected()) {
            downloadPhoto(position);
        } else {
            notifyOffline(callback);
        }
    }

    @Override
    public void getAttachments(String jobId, ResultCallback<List<FileAttachment>> result) {
        if (subscriptions != null) {
            subscriptions.b();
        }

        // The field keeps only the newest pair of observers. Both feed the same result callback,
        // and each new value from either source produces a full merged list.
        subscriptions = new CompositeSubscription();
        subscriptions.a(loadUpdatesFromDb(jobId, result));
        subscriptions.a(loadFilesFromDb(jobId, result));
    }

    @Override
    public void clearAttachments(String jobId) {
        uploader.deleteFileAtPath(jobId);
    }

    @Override
    public void uploadFiles(Context context, final String jobId, List<Uri> uriList,
                            final ResultCallback<String> callback) {
        // Each copied file's string becomes a photo update titled with its file name and an empty
        // description, and each one triggers a sync. The callback is used only for failure;
        // success is never reported here.
        uploader.copyUris(context, uriList).A(ioScheduler).w(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure("Error adding multiple photos", ErrorCategory.GENERIC_ERROR);
            }

            @Override
            public void onNext(String uri) {
                submitPhotoUpdate(jobId, uri, uploader.getFileName(uri), "");
            }
        });
    }

    @Override
    public void copyFile(Context context, Uri uri, final ResultCallback<String> callback) {
        // Unlike uploadFiles, nothing is stored here. The copied uri goes straight to the caller's
        // callback.
        uploader.copyUri(context, uri).A(ioScheduler).w(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure("Error adding new photo", ErrorCategory.GENERIC_ERROR);
            }

            @Override
            public void onNext(String uri) {
                callback.onSuccess("", uri);
            }
        });
    }

    @Override
    public void removeAttachment(int position) {
        // Cancels the download for the photo id at position. It needs photos loaded and the
        // service connected, and checks neither.
        downloaderService.cancelDownload(photos.get(position).id);
    }

    private void submitPhotoUpdate(String jobId, String uri, String fileTitle,
                                   String fileDesription) {
        // Every submit runs syncTask, so uploading three files triggers three syncs.
        photoUpdateStore.updatePhoto(jobId, uri, fileTitle, fileDesription);
        syncTask.execute();
    }

    private void unbindDownloaderService() {
        // unbindService expects an earlier successful bind, hence the bindRequested guard.
        if (serviceConnection != null && bindRequested) {
            context.unbindService(serviceConnection);
            serviceBound = false;
            bindRequested = false;
        }
    }

    private void downloadPhoto(int position) {
        // Does nothing when no downloadable file resolves or the service has not connected yet.
        DownloadableFile file = resolvePhotoFile(position);
        if (file != null && downloaderService != null) {
            downloaderService.retryDownload(file);
        }
    }

    private DownloadableFile resolvePhotoFile(int position) {
        // Returns null when the attachment at position has a non-null size. Otherwise the file is
        // read by photo id and converted into a PHOTO downloadable for the current jobId.
        if (isFileMissing(position)) {
            return null;
        }
        Long fileId = photos.get(position).id;
        File availableFile = jobDetailsStore.getPhoto(fileId).getFile();
        return fileUrlResolver.toDownloadableFile(jobId, availableFile,
                DownloadableFileStore.FileType.PHOTO);
    }

    private boolean isFileMissing(int position) {
        return photos.get(position).size != null;
    }

    private void notifyOffline(ResultCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure("Offline", ErrorCategory.OFFLINE);
        }
    }

    private boolean isConnected() {
        return connectivity.isOnline();
    }

    private void registerStatusReceiver(ResultCallback<List<FileAttachment>> callback) {
        // A new receiver is built for each call and overwrites the field, so cancel unregisters
        // only the one from the most recent loadAttachments.
        statusReceiver = createStatusReceiver(callback);

        IntentFilter statusIntentFilter = new IntentFilter();
        // These two action strings must match the cases in createStatusReceiver's switch.
        statusIntentFilter.addAction("file_status_changed");
        statusIntentFilter.addAction("file_status_list");
        LocalBroadcastManager.b(context).c(statusReceiver,
                statusIntentFilter);
    }

    public BroadcastReceiver createStatusReceiver(
            final ResultCallback<List<FileAttachment>> callback) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Any action other than the two registered ones matches no case and is ignored.
                switch (action) {
                    case "file_status_list":
                        updateStatusList(intent, callback);
                        break;
                    case "file_status_changed":
                        updateFileStatus(intent, callback);
                        break;
                }
            }
        };
    }

    private void updateStatusList(Intent intent,
                                  final ResultCallback<List<FileAttachment>> callback) {
        // The status_list extra maps photo id to status code. The cast is unchecked, so wrong
        // entry types fail only when a value is read.
        @SuppressWarnings("unchecked")
        HashMap<Long, Integer> statuses = (HashMap<Long, Integer>) intent.getSerializableExtra(
                "status_list");

        // The callback receives the same photos list that applyStatus was run against, not a copy.
        Stream.k0(photos).f0(photo -> applyStatus(statuses, photo));
        callback.onSuccess("", photos);
    }

    private void updateFileStatus(Intent intent, final ResultCallback<List<FileAttachment>> callback) {
        // Both extras default to -1 when absent, and a -1 status is still passed to fromCode.
        final Long fileId = intent.getLongExtra("file_id", -1L);
        Integer fileStatus = intent.getIntExtra("file_status", -1);
        List<FileAttachment> attachments =
                Stream.k0(photos).W(photo -> matchesFileId(fileId, photo)).v(Collectors.c());

        // Only the first photo matching fileId is changed, and the callback fires only on a match,
        // so a broadcast for an unknown file id produces no callback.
        if (CommonUtils.isNotEmpty(attachments)) {
            FileAttachment attachment = attachments.get(0);
            attachment.order = FileStatusMapper.fromCode(fileStatus);
            callback.onSuccess("", photos);
        }
    }

    private void startDownloaderService() {
        // Bind to the downloader service and start it as well
        Intent intent = new Intent(context, FileDownloaderService.class);

        // BIND_AUTO_CREATE creates the service for the binding. startService also starts it, so it
        // keeps running after unbind until it is stopped.
        bindRequested = context.bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }

    private void publishPhotos(final ResultCallback<List<FileAttachment>> callback) {
        // A new empty status map is passed each time, so statuses the receiver wrote onto the
        // previous list are not handed to the merger.
        photos = photoLoader.mergePhotoUpdates(files, photoUpdates, jobId, new HashMap<Long, Integer>());
        callback.onSuccess("Load photos", photos);
    }

    private Subscription loadUpdatesFromDb(String jobId,
                                           final ResultCallback<List<FileAttachment>> result) {
        return photoUpdateStore.observeAllForJob(jobId)
                .s(mainScheduler)
                .y(e -> onPhotoUpdatesLoaded(result, e));
    }

    private Subscription loadFilesFromDb(String jobId,
                                         final ResultCallback<List<FileAttachment>> result) {
        return jobDetailsStore.observeRecords(jobId, JobDetailsRecord_Photo.class)
                .s(mainScheduler)
                .y(e -> onFilesLoaded(result, e));
    }

    private void onPhotoUpdatesLoaded(final ResultCallback<List<FileAttachment>> callback,
                                      final List<JobDetailsPhotoUpdatesRecord> savedPhotos) {
        // hold the photo updates in member field, so they can be merged with the files
        photoUpdates = savedPhotos;
        publishPhotos(callback);
    }

    private void onFilesLoaded(final ResultCallback<List<FileAttachment>> callback,
                               final List<JobDetailsRecord_Photo> records) {
        // Only each record's File is kept for merging.
        files =
                Stream.k0(records).g0(JobDetailsRecord_Photo::getFile).v(Collectors.c());
        publishPhotos(callback);
    }
}
