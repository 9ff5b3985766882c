/*
 * Declares the store for job photo update records. Record-level calls get, list, observe, insert,
 * update and delete them, and column-level calls insert, update, find and count photos by job and
 * file. fileId is a Long in insertPhoto and findPhotoId but a String in updatePhoto, so callers
 * convert between the two.
 */
package app.data.updates;

import com.briratro.work.data.model.details.File;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;

import fe.f_2;

import java.util.List;

public interface JobDetailsPhotoUpdatesDao {
    JobDetailsPhotoUpdatesRecord getById(int id);
    List<JobDetailsPhotoUpdatesRecord> getAllForJob(String id);
    f_2<List<JobDetailsPhotoUpdatesRecord>> observeAllForJob(String jobId);
    void insert(JobDetailsPhotoUpdatesRecord model);
    void update(JobDetailsPhotoUpdatesRecord model);
    void delete(JobDetailsPhotoUpdatesRecord model);
    List<JobDetailsPhotoUpdatesRecord> getAllPhotos();

    Integer insertPhoto(String jobId, Long fileId, Integer type, String photo);
    int updatePhoto(String jobId, String fileId, String cloudId, String photo);
    Integer findPhotoId(String jobId, Long fileId, Integer type);
    long countForJob(String id);
    void attachFile(JobDetailsPhotoUpdatesRecord record, File file);
    void save(JobDetailsPhotoUpdatesRecord record);
}
