package repository;

import com.briratro.work.data.model.Status;

import java.util.List;

/**
 * The company's job statuses, all of them or one by id (null when there is none).
 */
public interface StatusRepository {

    List<Status> getStatuses();

    Status getStatus(Integer statusId);
}
