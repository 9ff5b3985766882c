package app.work.repository;

import com.briratro.work.data.model.Status;

import java.util.List;

/**
 * The company's job statuses as the status screen asks for them; see {@link StatusStore}.
 */
public interface StatusFormatter {

    List<Status> getFormat();
}
