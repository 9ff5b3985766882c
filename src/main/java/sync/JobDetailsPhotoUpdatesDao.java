/*
 * Records local photo changes for a job — additions, renames and deletions — as update rows, and
 * republishes the job's update list to updateSubject after each change. Rows move from NOT_SYNCED
 * through IN_SYNCING, set by save, to SYNCED. attachFile and update apply a finished sync to the
 * job details data and local file storage, then delete the update row. renamePhoto and deletePhoto
 * choose between changing an existing update row, found by rowId, and inserting a new row for an
 * already stored photo, found by fileId.
 */
package sync;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.record.JobDetailsRecord_Photo;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import app.work.repository.JobDetailsRepository;

import app.files.FileRepository;

import app.util2.CommonUtils;
import app.util2.Logger2;
import app.util2.StringUtils;

import fe.f_2;

import java.io.IOException;
import java.net.URI;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map.Entry;

public class JobDetailsPhotoUpdatesDao implements updates.JobDetailsPhotoUpdatesDao {

    private static final String TAG = "g";
    private final te.b_2<Entry<String, List<JobDetailsPhotoUpdatesRecord>>> updateSubject = te.b_2.K();
    private JobDetailsRepository jobDetailsRepo;
    private FileRepository fileStorage;

    public JobDetailsPhotoUpdatesDao(JobDetailsRepository jobDetailsRepo, FileRepository fileStorage) {
        this.jobDetailsRepo = jobDetailsRepo;
        this.fileStorage = fileStorage;
    }

    @Override
    public void deleteIfPresent(JobDetailsPhotoUpdatesRecord photo) {
        if (photo != null) {
            photo.delete();
        }
    }

    /**
     * Every new row gets a fresh lastUpdate before saving, and its generated row id is returned so
     * callers can refer to the pending change later.
     */
    private int insertRecord(String jobPk, boolean deleted, Long fileId, String name, String uri,
                             String displayName) {
        JobDetailsPhotoUpdatesRecord record = new JobDetailsPhotoUpdatesRecord();
        record.setJobPk(jobPk);
        record.setDeleted(deleted);
        record.setFileId(fileId);
        record.setName(name);
        record.setUri(uri);
        record.setDisplayName(displayName);
        record.refreshLastUpdate();
        record.save();
        return record.getRowId();
    }

    private void copyToStorage(JobDetailsPhotoUpdatesRecord photo, File downloadedFile) {
        // The update's uri is turned into a local path. The photo is copied to the path that
        // fileStorage assigns from the job pk, file id and name with extension.
        java.io.File updateFile = new java.io.File(URI.create(photo.getUri()).getPath());
        java.io.File destinyFile = this.fileStorage.getPhotoFile(photo.getJobPk(),
                downloadedFile.getId(), downloadedFile.getNameWithExtension());
        // Parent directories are created first so that the copy does not fail on a missing folder.
        destinyFile.getParentFile().mkdirs();
        try {
            this.fileStorage.copyFile(updateFile, destinyFile);
        } catch (IOException e) {
            // A failed copy is only logged; the update file below is deleted whether or not the
            // copy succeeded.
            Logger2.exception(TAG, e);
        }
        // noinspection ResultOfMethodCallIgnored
        updateFile.delete();
    }

    private boolean hasId(Long fileId) {
        return fileId != null;
    }

    private boolean hasRowId(Integer updateId) {
        return updateId != null;
    }

    private boolean hasFileId(Long fileId) {
        return fileId != null;
    }

    /**
     * When either side has a display name, only display names are compared, and a local record
     * with none counts as unchanged. Otherwise the plain names are compared.
     */
    private boolean isSameFile(JobDetailsPhotoUpdatesRecord localFile, File downloadedFile) {
        // For example, a downloaded display name "Front" with a local display name "Front" or null
        // is the same file; local "Back" is not.
        String displayName = downloadedFile.getDisplayName();
        if (displayName != null || !StringUtils.isEmpty(localFile.getDisplayName())) {
            return localFile.getDisplayName() == null || localFile.getDisplayName().equals(displayName);
        }

        // With no display names on either side, the plain names must match exactly.
        return localFile.getName().equals(downloadedFile.getName());
    }

    @Override
    public JobDetailsPhotoUpdatesRecord getById(int rowId) {
        return SQLite.c().d(JobDetailsPhotoUpdatesRecord.class)
                .y(JobDetailsPhotoUpdatesRecord_Table.rowId.d(rowId))
                .u();
    }

    @Override
    public List<JobDetailsPhotoUpdatesRecord> getAllForJob(String jobPk) {
        return SQLite.c().d(JobDetailsPhotoUpdatesRecord.class)
                .y(JobDetailsPhotoUpdatesRecord_Table.jobPk.d(jobPk))
                .A(JobDetailsPhotoUpdatesRecord_Table.lastUpdate, true)
                .t();
    }

    @Override
    public f_2<List<JobDetailsPhotoUpdatesRecord>> observeAllForJob(String jobPk) {
          return updateSubject.m(entry -> keyMatches(jobPk, entry)).q(Entry::getValue).a();
    }

    @Override
    public List<JobDetailsPhotoUpdatesRecord> getAllPhotos() {
        // Covers every job, with no job filter, ordered by lastUpdate.
        return SQLite.c().d(JobDetailsPhotoUpdatesRecord.class)
                .x(JobDetailsPhotoUpdatesRecord_Table.lastUpdate, true)
                .t();
    }

    @Override
    public Integer renamePhoto(String jobPk, Long fileId, Integer rowId, String displayName) {
        Integer updateId = null;
        // rowId takes precedence over fileId here, the opposite of deletePhoto.
        if (hasRowId(rowId)) {
            JobDetailsPhotoUpdatesRecord existingPhotoRecord = getById(rowId);
            if (existingPhotoRecord != null) {
                // If we are syncing the update but the user changed the displayName... let's save
                // the new name record so the user's change is not ignored
                switch (existingPhotoRecord.getUpdateSyncStatus()) {
                    case IN_SYNCING:
                    case NOT_SYNCED:
                        existingPhotoRecord.setDisplayName(displayName);
                        existingPhotoRecord.save();
                        break;
                }
            }
        } else if (hasId(fileId)) {
            // Renaming a stored photo with no pending row inserts a new row carrying the stored
            // file's name and uri plus the new display name, and returns its row id.
            JobDetailsRecord_Photo existingPhotoRecord = jobDetailsRepo.getPhoto(fileId);
            updateId = insertRecord(jobPk, false, fileId,
                    existingPhotoRecord.getFile().getName(),
                    existingPhotoRecord.getFile().getUri(), displayName);
        }
        // Published even when neither id was given and nothing changed.
        updateSubject.g(new SimpleEntry<>(jobPk, getAllForJob(jobPk)));
        return updateId;
    }

    @Override
    public Integer deletePhoto(String jobPk, Long fileId, Integer rowId) {
        Integer updateId = null;
        // A stored photo, one with a fileId, gets a new row flagged deleted, and that row id is
        // returned; rowId is only consulted when fileId is null.
        if (hasId(fileId)) {
            updateId = insertRecord(jobPk, true, fileId, null, null, null);
        } else if (hasRowId(rowId)) {
            JobDetailsPhotoUpdatesRecord existingPhotoRecord = getById(rowId);
            if (existingPhotoRecord != null) {
                // A NOT_SYNCED addition is simply dropped. One already IN_SYNCING is kept and
                // flagged deleted, so the sync can see the removal. Other statuses are left alone.
                switch (existingPhotoRecord.getUpdateSyncStatus()) {
                    case NOT_SYNCED:
                        existingPhotoRecord.delete();
                        break;
                    case IN_SYNCING:
                        existingPhotoRecord.setDeleted(true);
                        existingPhotoRecord.save();
                        break;
                }
            }
        }

        updateSubject.g(new SimpleEntry<>(jobPk, getAllForJob(jobPk)));

        return updateId;
    }

    @Override
    public int addPhoto(String jobPk, String uri, String name, String displayName) {
        // A new local photo has no fileId yet; attachFile sets it once the server file is known.
        int updateId = insertRecord(jobPk, false, null, name, uri, displayName);
        updateSubject.g(new SimpleEntry<>(jobPk, getAllForJob(jobPk)));
        return updateId;
    }

    @Override
    public void attachFile(JobDetailsPhotoUpdatesRecord photoUpdatesRecord, File downloadedFile) {
        CommonUtils.requireAll(photoUpdatesRecord);
        CommonUtils.requireAll(downloadedFile);

        // Work on the stored copy of the record
        photoUpdatesRecord = getById(photoUpdatesRecord.getRowId());
        photoUpdatesRecord.setFileId(downloadedFile.getId());
        photoUpdatesRecord.save();

        // A photo deleted while syncing keeps only its new fileId; nothing is copied and no job
        // photo is saved.
        if (photoUpdatesRecord.isNotDeleted()) {
            copyToStorage(photoUpdatesRecord, downloadedFile);
            // The SYNCED status is set on the in-memory record, after the fileId save, before the
            // list is published.
            photoUpdatesRecord.setUpdateSyncStatus(UpdateSyncStatus.SYNCED);
            updateSubject.g(new SimpleEntry<>(photoUpdatesRecord.getJobPk(), getAllForJob(photoUpdatesRecord.getJobPk())));
            jobDetailsRepo.savePhoto(photoUpdatesRecord.getJobPk(), downloadedFile);
            // The row is removed only when the names agree; otherwise it stays so that a pending
            // rename can still be sent.
            if (isSameFile(photoUpdatesRecord, downloadedFile)) {
                photoUpdatesRecord.delete();
                updateSubject.g(new SimpleEntry<>(photoUpdatesRecord.getJobPk(), getAllForJob(photoUpdatesRecord.getJobPk())));
            }
        }
    }

    @Override
    public void update(JobDetailsPhotoUpdatesRecord photoNameRecord) {
        CommonUtils.requireAll(photoNameRecord);
        // The stored row supplies the fileId used to check whether the job still holds this photo.
        JobDetailsPhotoUpdatesRecord storedRecord = getById(photoNameRecord.getRowId());

        photoNameRecord.setUpdateSyncStatus(UpdateSyncStatus.SYNCED);
        updateSubject.g(new SimpleEntry<>(photoNameRecord.getJobPk(), getAllForJob(photoNameRecord.getJobPk())));

        JobDetailsRecord_Photo jobDetailsPhoto = jobDetailsRepo.getPhoto(storedRecord.getFileId());
        if (jobDetailsPhoto != null) {
            jobDetailsRepo.updatePhotoDisplayName(photoNameRecord.getFileId(), photoNameRecord.getDisplayName());
        }

        // The row is deleted whether or not the job photo existed, so a finished rename never
        // stays pending.
        photoNameRecord.delete();
        updateSubject.g(new SimpleEntry<>(photoNameRecord.getJobPk(), getAllForJob(photoNameRecord.getJobPk())));
    }

    @Override
    public void delete(JobDetailsPhotoUpdatesRecord photoRecord) {
        CommonUtils.requireAll(photoRecord);
        JobDetailsPhotoUpdatesRecord storedRecord = getById(photoRecord.getRowId());

        // The update's own uri is the default path; it is replaced by the stored photo's uri when
        // the row has a fileId and the job still holds that photo.
        String filePath = photoRecord.getUri();
        if (hasFileId(storedRecord.getFileId())) {
            JobDetailsRecord_Photo jobDetailsRecordPhoto = jobDetailsRepo.getPhoto(storedRecord.getFileId());
            if (jobDetailsRecordPhoto != null) {
                filePath = jobDetailsRecordPhoto.getFile().getUri();
                jobDetailsRepo.deletePhoto(storedRecord.getFileId());
            }
        }
        // The local file is deleted only when it exists at the resolved path.
        java.io.File file = new java.io.File(URI.create(filePath).getPath());
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        photoRecord.delete();
        updateSubject.g(new SimpleEntry<>(photoRecord.getJobPk(), getAllForJob(photoRecord.getJobPk())));
    }

    @Override
    public long countForJob(String jobPk) {
        // Counts all update rows for the job, whatever their sync status or deleted flag.
        long updatesCount =  SQLite.d().d(JobDetailsPhotoUpdatesRecord.class)
                .y(JobDetailsPhotoUpdatesRecord_Table.jobPk.j(jobPk))
                .e();
        return updatesCount;
    }

    @Override
    public void save(JobDetailsPhotoUpdatesRecord updatedRecord) {
        // Marking IN_SYNCING makes later renamePhoto and deletePhoto calls change this row instead
        // of discarding it.
        updatedRecord.setUpdateSyncStatus(UpdateSyncStatus.IN_SYNCING);
        updatedRecord.save();
        updateSubject.g(new SimpleEntry<>(updatedRecord.getJobPk(), getAllForJob(updatedRecord.getJobPk())));
    }

    private static Boolean keyMatches(String internalId, Entry entry) {
        // Matches by string content, so any String key equal to jobPk is accepted.
        return ((String)entry.getKey()).contentEquals(internalId);
    }
}
