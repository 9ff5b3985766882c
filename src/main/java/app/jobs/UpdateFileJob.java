/*
 * Uploads every pending job file change, tracking each update row id in a map of SyncStatus flags.
 * run collects all rows and syncs each unsynced one, then re-reads the store so rows added
 * meanwhile get a pass. For one row, syncPhoto either reports a deletion, uploads a new file, or
 * sends its metadata. It then reloads the row and may follow with a deletion or a display-name
 * update. Per-row state lives in the currentSync, photoRecord and uploadedFile fields, which the
 * callbacks read when they fire, and a static flag shows whether a run is in progress.
 */
package app.jobs;

import android.util.Log;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.FileMetadata;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;

import app.callback2.ResultCallback;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.di4.JobServiceInjector;
import app.error.ErrorCategory;
import app.events.EventBus;
import app.keys.CacheKey;
import app.sync.FileUpdateInfo;
import app.sync.FileUpdateInfoMapper;
import app.sync.SyncStatus;
import app.util2.Logger2;
import app.util2.StringUtils;
import retrofit2.Response;
import sync.JobBuilder;
import sync.RetryConstraint;
import work.api.JobService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateFileJob extends BaseJob {

    private static final String TAG = "UpdateFileJob";
    /**
     * Static, so shared by every instance in the process; run sets it true at the start and false
     * before throwPendingError.
     */
    private static Boolean isSyncing = false;
    transient EventBus eventBus;
    transient FileUpdateInfoMapper photoSyncFactory;
    transient JobService photoApi;
    transient JobDetailsPhotoUpdatesDao photoUpdatesStore;
    private FileUpdateInfo currentSync;
    /**
     * Row being synced; the callbacks use this field as it stands when they run, not a captured
     * copy.
     */
    private transient JobDetailsPhotoUpdatesRecord photoRecord;
    /**
     * Set by the upload callback and not cleared between rows; canSync needs it non-null.
     */
    private transient File uploadedFile;
    /**
     * Counts across the whole run and is used only for the progress log.
     */
    private transient int syncedCount = 0;

    public UpdateFileJob () {
        super(new JobBuilder(2)
                .groupBy("update_file")
                .addTags("update_file")
                .persist()
                .requireNetwork());
    }

    @Override
    protected void onFailure(int i, Throwable throwable) { }

    private void syncIfNeeded() {
        if (canSync()) {
            updateFileDetails();
        }
    }

    private void updateFileOnServer() {
        photoApi.fetchJobDocumentUrl(
                currentSync.getWorkId(),
                currentSync.getWorkType(),
                photoRecord.getFileId(),
                createFileUpdateCallback());
    }

    private void handleError(String errorMessage, ErrorCategory category) {
        switch (category) {
            case NOT_FOUND:
                // NOT_FOUND posts a CacheKey for the row's job and writes the row back through
                // deletePhotoRecord without calling setError. Every other category is logged and
                // recorded.
                eventBus.post(new CacheKey(photoRecord.getJobPk(), category));
                deletePhotoRecord(photoRecord);
                break;
            default:
                Logger2.debug(TAG, "Server error: " + errorMessage);
                setError(category);
        }
    }

    private boolean isDisplayNameChanged() {
        // A null server name counts as changed when the local name is non-empty; for example,
        // local Roof against null gives true.
        if (uploadedFile.getDisplayName() == null ) {
            return StringUtils.isNotEmpty( photoRecord.getDisplayName() );
        }
        return StringUtils.isDifferent( photoRecord.getDisplayName(), uploadedFile.getDisplayName() );
    }

    private void syncPendingPhotos(Map<Integer, SyncStatus> photoSyncs) {
        while (hasPendingPhotos(photoSyncs)) {
            // Takes the first unsynced key in HashMap iteration order, which is unspecified.
            int id = findUnsyncedId(photoSyncs);
            currentSync = loadPhotoSync(id);
            Log.d(TAG, "Syncing " + currentSync + " - " + ++syncedCount + "/" + photoSyncs.size() );
            syncPhoto(currentSync);
            // Marked synced even when syncPhoto found nothing to do, so each key is handled once
            // and the loop ends.
            photoSyncs.get(id).setSynced(true);
            Log.d(TAG, currentSync + " synced");
        }
    }

    private void updateFileDetails() {
        photoApi.uploadJobFile(
                currentSync.getWorkId(),
                currentSync.getWorkType(),
                photoRecord.getFileId(),
                new FileMetadata(photoRecord.getDisplayName()),
                createFileDetailsCallback());
    }

    private void uploadNewFile() {
        photoApi.fetchJobFile(
                currentSync.getWorkId(),
                currentSync.getWorkType(),
                photoRecord.getUri(),
                photoRecord.getNameWithExtension(),
                photoRecord.getDisplayName(),
                createFileUploadCallback());
    }

    FileUpdateInfo loadPhotoSync(int id) {
        // Ids of zero or less, including the -1 from findUnsyncedId, and rows that no longer exist
        // give null.
        if (id > 0) {
            JobDetailsPhotoUpdatesRecord record = photoUpdatesStore.getById(id);
            if (record != null) {
                return photoSyncFactory.create(id, record.getJobPk());
            }
        }
        return null;
    }

    int findUnsyncedId(Map<Integer, SyncStatus> photoSyncs) {
        int id = -1;
        for (Integer potentialId : photoSyncs.keySet() ) {
            if (!photoSyncs.get(potentialId).getSynced() ) {
                id = potentialId;
                break;
            }
        }
        return id;
    }

    void syncPhoto(FileUpdateInfo photoSync) {
        currentSync = photoSync;
        if (photoSync == null) {
            return;
        }
        JobDetailsPhotoUpdatesRecord record = photoUpdatesStore.getById(photoSync.getUpdateId());
        this.photoRecord = record;
        if (record == null) {
            return;
        }
        photoUpdatesStore.save(record);

        if (isDeleted()) {
            updateFileOnServer();
            return;
        }

        // A local uri without a server file id means the file itself is not yet on the server.
        if (needsUpload()) {
            uploadNewFile();
        } else {
            updateFileDetails();
        }

        // Reload the record, it may have changed while the request ran
        photoRecord = photoUpdatesStore.getById(photoRecord.getRowId());

        if (isDeleted()) {
            updateFileOnServer();
            return;
        }

        // After an upload, canSync compares the record's display name with the uploaded file's and
        // sends a metadata update when they differ.
        syncIfNeeded();

    }

    void addMissingPhotos(Map<Integer, SyncStatus> photoSyncs) {
        List<JobDetailsPhotoUpdatesRecord> photoRecords = photoUpdatesStore.getAllPhotos();
        for (JobDetailsPhotoUpdatesRecord photoRecord : photoRecords) {
            // Existing keys are left untouched, so a row already marked synced is not retried in
            // the same run.
            if (!photoSyncs.containsKey( photoRecord.getRowId() )) {
                photoSyncs.put( photoRecord.getRowId(), new SyncStatus(false) );
            }
        }
    }

    @Override
    public void run() throws Exception {
        setSyncing(true);
        final Map<Integer, SyncStatus> photoSyncs = new HashMap<>();
        addMissingPhotos(photoSyncs);
        // Photos queued while syncing are picked up in the next pass
        while(hasPendingPhotos(photoSyncs)){
            syncPendingPhotos(photoSyncs);
            addMissingPhotos(photoSyncs);
        }
        // The flag is cleared before throwPendingError, so an error recorded for any row is raised
        // only after every row was attempted.
        setSyncing(false);
        throwPendingError();
    }

    @Override
    protected RetryConstraint getRetryConstraint(Throwable throwable, int i, int i1) {
        // Never cancels: every failure goes to createRetryPolicy.
        return createRetryPolicy();
    }

    private ResultCallback<Response<String>> createFileUpdateCallback() {
        return new ResultCallback<Response<String>>() {
            @Override
            public void onFailure(String errorMessage, ErrorCategory category) {
                handleError(errorMessage, category);
            }

            @Override
            public void onSuccess(String networkPayload, Response<String> response) {
                // The server accepted the deletion, so the local update row is removed.
                photoUpdatesStore.delete(photoRecord);
            }
        };
    }

    private ResultCallback<Response<File>> createFileUploadCallback() {
        return new ResultCallback<Response<File>>() {
            @Override
            public void onSuccess(String networkPayload, Response<File> response) {
                // Copies the server file id into the record and stores the returned file with
                // attachFile; uploadedFile enables the later display-name check.
                uploadedFile = response.body();
                photoRecord.setFileId(uploadedFile.getId());
                photoUpdatesStore.attachFile(photoRecord, response.body());
            }

            @Override
            public void onFailure(String errorMessage, ErrorCategory category) {
                handleError(errorMessage, category);
            }
        };
    }

    private ResultCallback<Response<String>> createFileDetailsCallback() {
        return new ResultCallback<Response<String>>() {
            @Override
            public void onFailure(String errorMessage, ErrorCategory category) {
                handleError(errorMessage, category);
            }

            @Override
            public void onSuccess(String networkPayload, Response<String> response) {
                photoUpdatesStore.update(photoRecord);
            }
        };
    }

    public static boolean isSyncing() {
        return isSyncing;
    }

    public static void setSyncing(boolean syncing) {
        isSyncing = syncing;
    }

    private boolean canSync() {
        // All three must hold: a loaded row, a file returned by an upload in this run, and a
        // differing display name.
        return photoRecord != null && uploadedFile != null && isDisplayNameChanged();
    }

    private boolean isDeleted() {
        return photoRecord != null && photoRecord.isDeleted();
    }

    private void deletePhotoRecord(JobDetailsPhotoUpdatesRecord record) {
        if (record != null) {
            photoUpdatesStore.insert(record);
        }
    }

    private boolean needsUpload() {
        return photoRecord.getUri() != null && photoRecord.getFileId() == null;
    }

    boolean hasPendingPhotos(final Map<Integer, SyncStatus> photoSyncs) {
        // Finds a pending entry by comparing values with a fresh SyncStatus(false), so it depends
        // on how SyncStatus defines equals.
        return photoSyncs.containsValue(new SyncStatus(false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void inject(ThorApplication application) {
        JobServiceInjector.JobServiceInjectorHolder.get(application.getAppComponent()).injectUpdateFileJob(this);
    }
}
