package app.work.repository;

import com.briratro.work.data.model.Status;

import repository.StatusRepository;

import java.util.List;

/**
 * The company's job statuses kept on the device, under the names their readers and writer use.
 */
public interface ConfigRepository extends DriverRepository, StatusStore, StatusFormatter, StatusRepository,
        CurrentRecordDao {

    @Override
    default List<Status> getFormat() {
        return getStatuses();
    }

    @Override
    default Status toStatus(Integer statusId) {
        return getStatus(statusId);
    }
}
