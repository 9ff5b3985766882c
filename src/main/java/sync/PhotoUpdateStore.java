package sync;

import app.files.FileRepository;
import app.work.repository.JobDetailsRepository;

/**
 * The JobDetailsPhotoUpdatesDao store under the name the app module builds it by.
 */
public class PhotoUpdateStore extends JobDetailsPhotoUpdatesDao {

    public PhotoUpdateStore(JobDetailsRepository jobDetailsRepo, FileRepository fileStorage) {
        super(jobDetailsRepo, fileStorage);
    }
}
