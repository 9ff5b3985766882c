package app.work.repository;

import com.briratro.work.data.model.Status;

import java.util.List;

/**
 * The job statuses of the company, as its settings list them.
 */
public interface StatusStore {

    List<Status> getStatuses();
}
