package app.fieldupdates;

import com.briratro.work.data.model.WorkInfo;

/**
 * Stores an edited value of a work item, then sends the stored edits.
 */
public interface FieldUpdater {

    void updateValue(String workPk, String value);

    void sync(WorkInfo work);
}
