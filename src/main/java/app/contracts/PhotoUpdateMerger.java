/*
 * Single-method contract taking stored files, pending photo update records, a work id and a
 * Long-to-Integer position map, and yielding FileAttachment entries.
 */
package app.contracts;

import com.briratro.work.data.model.details.File;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;

import java.util.HashMap;
import java.util.List;

import app.jobstatus.FileAttachment;

public interface PhotoUpdateMerger {
    List<FileAttachment> mergePhotoUpdates(List<File> files, List<JobDetailsPhotoUpdatesRecord> updates, String workId, HashMap<Long, Integer> positions);
}
