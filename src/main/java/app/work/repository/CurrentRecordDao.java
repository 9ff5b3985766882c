package app.work.repository;

import com.briratro.work.data.model.Status;

/**
 * Looks up the stored job status with the given id; null when there is none.
 */
public interface CurrentRecordDao {

    Status toStatus(Integer statusId);
}
