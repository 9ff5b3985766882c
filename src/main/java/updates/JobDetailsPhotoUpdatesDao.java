package updates;

import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord;

/**
 * The pending photo updates; see {@link app.data.updates.JobDetailsPhotoUpdatesDao}. Its callers
 * reach four of the operations under other names, each with the same parameters: insert removes
 * a record if there is one, insertPhoto renames, findPhotoId deletes and updatePhoto adds a photo.
 */
public interface JobDetailsPhotoUpdatesDao extends app.data.updates.JobDetailsPhotoUpdatesDao {

    void deleteIfPresent(JobDetailsPhotoUpdatesRecord photo);

    Integer renamePhoto(String jobPk, Long fileId, Integer rowId, String displayName);

    Integer deletePhoto(String jobPk, Long fileId, Integer rowId);

    int addPhoto(String jobPk, String uri, String name, String displayName);

    @Override
    default void insert(JobDetailsPhotoUpdatesRecord model) {
        deleteIfPresent(model);
    }

    @Override
    default Integer insertPhoto(String jobId, Long fileId, Integer type, String photo) {
        return renamePhoto(jobId, fileId, type, photo);
    }

    @Override
    default Integer findPhotoId(String jobId, Long fileId, Integer type) {
        return deletePhoto(jobId, fileId, type);
    }

    @Override
    default int updatePhoto(String jobId, String fileId, String cloudId, String photo) {
        return addPhoto(jobId, fileId, cloudId, photo);
    }
}
