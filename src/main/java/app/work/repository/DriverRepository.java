package app.work.repository;

import com.briratro.work.data.model.Status;

import java.util.List;

/**
 * Writes the company's job statuses when its settings arrive.
 */
public interface DriverRepository {

    void clear();

    void saveStatuses(List<Status> statuses);
}
