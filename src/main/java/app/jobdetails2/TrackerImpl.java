/*
 * Builds a job's photo list from one loop over its pending updates and one over its stored photos.
 * Both loops read the same copy of the updates, sorted by lastUpdate with the largest first. That
 * sort is what makes findUpdate return the newest row for a stored photo, so the hide check and
 * the display name come only from that row. isStored keeps an update out of the first loop once
 * its file id belongs to a stored photo. A null list of files or updates is treated as empty.
 */
package app.jobdetails2;

import com.briratro.work.data.model.details.File;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;

import app.contracts.PhotoUpdateMerger;
import app.files.FileRepository;
import app.filestatus.FileStatusMapper;
import app.jobstatus.FileAttachment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Merges a job's stored photos with its pending photo updates. Photos added on the device come
 * first (newest first) with their update row id as size; stored photos follow, renamed or left
 * out by their updates, shown from the local copy when one has been downloaded.
 */
public class TrackerImpl implements PhotoUpdateMerger {

    /**
     * Consulted once for each stored photo that is kept, to turn its work id, file id and uri into
     * the uri that is shown.
     */
    private final FileRepository fileRepository;

    public TrackerImpl(FileRepository fileRepository) {
        this.fileRepository = fileRepository;
    }

    @Override
    public List<FileAttachment> mergePhotoUpdates(List<File> files,
                                                  List<JobDetailsPhotoUpdatesRecord> updates,
                                                  String workId,
                                                  HashMap<Long, Integer> positions) {
        List<FileAttachment> result = new ArrayList<>();
        // Sorting a copy leaves the caller's list in its order. The comparator puts rhs first, so
        // for example lastUpdate 200 sorts before 100.
        List<JobDetailsPhotoUpdatesRecord> sortedUpdates =
                updates == null ? new ArrayList<>() : new ArrayList<>(updates);
        sortedUpdates.sort((lhs, rhs) -> Long.compare(rhs.getLastUpdate(), lhs.getLastUpdate()));
        List<File> storedFiles = files == null ? new ArrayList<>() : files;

        for (JobDetailsPhotoUpdatesRecord update : sortedUpdates) {
            // A stored photo's updates are applied in the second loop instead, so only rows with
            // no stored match that are not deleted and have a uri are added here.
            if (update.isNotDeleted() && !isStored(update.getFileId(), storedFiles)
                    && update.getUri() != null) {
                result.add(new FileAttachment(update.getUri(), update.getFileId(), update.getRowId(),
                        new Date(update.getLastUpdate()), update.getDisplayName()));
            }
        }

        for (File file : storedFiles) {
            // The first match is the newest row, so an older deleted row behind a newer kept one
            // does not hide the photo.
            JobDetailsPhotoUpdatesRecord update = findUpdate(file.getId(), sortedUpdates);
            if (update != null && update.isDeleted()) {
                continue;
            }
            // An update with a null display name keeps the stored name.
            String displayName = update != null && update.getDisplayName() != null
                    ? update.getDisplayName() : file.getDisplayName();
            FileAttachment attachment = new FileAttachment(
                    fileRepository.resolvePhotoUri(workId, file.getId(), file.getUri()),
                    file.getId(), null, file.getWhenUploaded(), displayName);
            // positions is keyed by file id; a null map or an absent id passes null to
            // FileStatusMapper.fromCode.
            attachment.order = FileStatusMapper.fromCode(positions == null ? null : positions.get(file.getId()));
            result.add(attachment);
        }
        return result;
    }

    private static boolean isStored(Long fileId, List<File> files) {
        // An update with a null file id matches no stored photo, so it can still appear in the
        // first loop.
        if (fileId == null) {
            return false;
        }
        for (File file : files) {
            if (fileId.equals(file.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The newest update for the stored photo, or null.
     */
    private static JobDetailsPhotoUpdatesRecord findUpdate(Long fileId, List<JobDetailsPhotoUpdatesRecord> updates) {
        for (JobDetailsPhotoUpdatesRecord update : updates) {
            // A stored photo with a null id matches no update, so it keeps its stored name and is
            // never hidden.
            if (fileId != null && fileId.equals(update.getFileId())) {
                return update;
            }
        }
        return null;
    }
}
