/*
 * Lists a job's files and follows their download state through a bound FileDownloaderService.
 * loadPhotos must run first. It stores the context and job id, publishes FileItems with status 0,
 * registers a receiver for two status broadcasts, and then binds and starts the service. Each
 * broadcast changes the status in FileItem.position in place and republishes the same list through
 * the callback given to loadPhotos. Every position-based method indexes fileItems. clearPhotos
 * reverses the subscription, the binding and the receiver registration.
 */
package app.jobdetails2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.briratro.work.data.model.details.DownloadableFile;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.record.JobDetailsRecord_File;
import com.briratro.work.services.details.FileDownloaderService;

import app.callback2.ResultCallback;
import app.contracts.PhotoStorageContract;
import app.download2.DownloadableFileSource;
import app.download2.DownloadableFileStore;
import app.error.ErrorCategory;
import app.jobstatus.FileItem;
import app.util2.CommonUtils;
import app.work.repository.JobDetailsRepository;

import fe.i_2;
import fe.m_2;

import java.util.HashMap;
import java.util.List;

import app.filestatus.FileStatusMapper;
import network.ConnectivityChecker;

import rxutils.SubscriptionUtils;

import rx.schedulers.Schedulers;

import s0.g_2;

public class FileDownloadManager implements PhotoStorageContract {

    /**
     * Holds one item per stored file, in the same order as files. Every position argument indexes
     * this list. Its FileItem.position field holds a status code, not an index.
     */
    public List<FileItem> fileItems;
    private List<File> files;
    private JobDetailsRepository fileStore;
    private DownloadableFileSource fileFactory;
    private ConnectivityChecker networkState;
    public i_2 ioScheduler;
    public i_2 uiScheduler;
    public m_2 subscription;
    public FileDownloaderService downloaderService;
    private BroadcastReceiver statusReceiver;
    private String jobId;
    public Context context;
    /**
     * Set and cleared by the connection callbacks. bindRequested instead records whether
     * bindService returned true, and that flag alone gates the unbind.
     */
    boolean serviceBound;
    private boolean bindRequested;

    public FileDownloadManager(JobDetailsRepository fileStore,
                               DownloadableFileSource fileFactory,
                               ConnectivityChecker networkState) {
        this.fileStore = fileStore;
        this.fileFactory = fileFactory;
        this.networkState = networkState;
        initSchedulers();
    }

    private void initSchedulers() {
        ioScheduler = new i_2(Schedulers.io());
        uiScheduler = he.a_2.b();
    }

    @Override
    public void loadPhotos(Context context, String jobId,
                           ResultCallback<List<FileItem>> callback) {
        // Both values are kept because later position-based calls and clearPhotos depend on them.
        this.context = context;
        this.jobId = jobId;
        files = fileStore.getFiles(jobId);

        // The list is published before the receiver is registered and the service started, so
        // fileItems exists before any broadcast handler reads it.
        publishPhotos(callback);
        registerReceiver(callback);
        startDownloadService();
    }

    @Override
    public void deletePhoto(int position) {
        // Cancels by the id of the file at that position, through the service obtained in
        // onServiceConnected.
        downloaderService.cancelDownload(fileItems.get(position).id);
    }

    @Override
    public void uploadPhoto(int position, ResultCallback<Void> callback) {
        // When online, the action taken is a retry of that file's download. When offline, an
        // OFFLINE failure is reported instead.
        if (isOnline()) {
            downloadFile(position);
        } else {
            reportOffline(callback);
        }
    }

    private void publishPhotos(ResultCallback<List<FileItem>> callback) {
        fileItems = loadFileItems();
        callback.onSuccess("Load photos", fileItems);
    }

    private List<FileItem> loadFileItems() {
        return g_2.k0(files)
                .g0(FileDownloadManager::toFileItem)
                .v(s0.b_2.c());
    }

    private void downloadFile(int position) {
        DownloadableFile file = getDownloadableFile(position);

        // Does nothing when the stored file record is missing or the service has not connected
        // yet.
        if (file != null && downloaderService != null) {
            downloaderService.retryDownload(file);
        }
    }

    @Override
    public java.io.File getPhotoFile(int position) {
        DownloadableFile file = getDownloadableFile(position);
        return file == null ? null : new java.io.File(file.getTargetFile());
    }

    private DownloadableFile getDownloadableFile(int position) {
        // The item's id is the repository key. A missing record gives null, which both callers
        // check.
        Long statusId = fileItems.get(position).id;
        JobDetailsRecord_File store = fileStore.getFile(statusId);
        return store == null ? null :
                fileFactory.toDownloadableFile(jobId, store.getFile(), DownloadableFileStore.FileType.FILE);
    }

    @Override
    public boolean isPhotoCached(int position) {
        // Compares the item's status code with 2. New items start at 0, so only a status broadcast
        // can make this true.
        return fileItems.get(position).position == 2;
    }

    @Override
    public void clearPhotos() {
        if (SubscriptionUtils.isSubscribed(subscription))
            subscription.b();

        // Teardown order: subscription, then binding, then receiver. The receiver is unregistered
        // only if loadPhotos created one.
        unbindDownloader();

        if (statusReceiver != null)
            m0.a_2.b(context).e(statusReceiver);
    }

    private void unbindDownloader() {
        // Unbinds whenever a binding was requested, so a second call does nothing.
        if (serviceConnection != null && bindRequested) {
            context.unbindService(serviceConnection);
            serviceBound = false;
            bindRequested = false;
        }
    }

    private void reportOffline(ResultCallback<Void> callback) {
        if (callback != null)
            callback.onFailure("Offline", ErrorCategory.OFFLINE);
    }

    private boolean isOnline() {
        return networkState.isOnline();
    }

    private boolean hasStatusEntries(HashMap<Long, Integer> statusList) {
        // Treats a null map and an empty map alike, so such a list broadcast is ignored.
        return statusList != null && statusList.size() > 0;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes the binder comes from FileDownloaderService's LocalBinder, meaning
            // the service runs in this process.
            FileDownloaderService.LocalBinder binder = (FileDownloaderService.LocalBinder) iBinder;
            downloaderService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clears only the flag. downloaderService still points at the old instance.
            serviceBound = false;
        }
    };

    public BroadcastReceiver createStatusReceiver(ResultCallback<List<FileItem>> callback) {
        // The receiver captures the callback, so each handled broadcast republishes through the
        // caller that loaded the photos. Any other action does nothing.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                switch (action) {
                    case "file_status_changed":
                        dispatchStatusChanged(FileDownloadManager.this, intent, callback);
                        break;
                    case "file_status_list":
                        dispatchStatusList(FileDownloadManager.this, intent, callback);
                        break;
                }
            }
        };
    }

    /**
     * Static hops that let the anonymous receiver reach the private handlers on the owning
     * instance.
     */
    static void dispatchStatusChanged(FileDownloadManager c, Intent intent,
                                      ResultCallback<List<FileItem>> callback) {
        c.onFileStatusChanged(intent, callback);
    }

    static void dispatchStatusList(FileDownloadManager c, Intent intent,
                                   ResultCallback<List<FileItem>> callback) {
        c.onFileStatusList(intent, callback);
    }

    private static boolean matchesFileId(Long currentFileId, FileItem item) {
        return item.id.equals(currentFileId);
    }

    private void registerReceiver(ResultCallback<List<FileItem>> callback) {
        statusReceiver = createStatusReceiver(callback);
        IntentFilter filter = new IntentFilter();
        // Exactly the two actions that the receiver's switch handles.
        filter.addAction("file_status_changed");
        filter.addAction("file_status_list");
        m0.a_2.b(context).c(statusReceiver, filter);
    }

    private void onFileStatusChanged(Intent intent, ResultCallback<List<FileItem>> callback) {
        // A missing extra defaults to -1. Example: file_id 7 with file_status 3 changes the first
        // item whose id is 7 to FileStatusMapper.toStatus(3), then republishes the whole list.
        Long currentFileId = intent.getLongExtra("file_id", -1);
        Integer currentStatus = intent.getIntExtra("file_status", -1);

        List<FileItem> result = g_2.k0(fileItems)
                .W(item -> matchesFileId(currentFileId, item))
                .v(s0.b_2.c());

        if (CommonUtils.isNotEmpty(result)) {
            FileItem item = result.get(0);
            item.position = FileStatusMapper.toStatus(currentStatus);
            // Sends the same list instance with the item changed in place, and an empty message.
            callback.onSuccess("", fileItems);
        }
    }

    private void onFileStatusList(Intent intent, ResultCallback<List<FileItem>> callback) {
        // Maps file id to raw status code. The cast is unchecked.
        HashMap<Long, Integer> statusList = (HashMap<Long, Integer>)
                intent.getSerializableExtra("status_list");
        if (hasStatusEntries(statusList)) {
            // Remaps every item, including items missing from the map. For those, get returns null
            // and toStatus receives null.
            g_2.k0(fileItems)
                    .f0(item -> applyStatusMap(statusList, item));
            callback.onSuccess("", fileItems);
        }
    }

    private static FileItem toFileItem(File store) {
        return new FileItem(store, 0);
    }

    private static void applyStatusMap(HashMap<Long, Integer> statusList, FileItem item) {
        item.position = FileStatusMapper.toStatus(statusList.get(item.id));
    }

    private void startDownloadService() {
        Intent intent = new Intent(context, FileDownloaderService.class);
        // Keeps bindService's return value for unbindDownloader. Calling startService as well
        // means the service is started, not only bound.
        bindRequested = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }
}
