/*
 * Replaces, lists and looks up the job statuses through BaseDao's helpers, with each lookup made
 * by status id.
 */
package app.data.repository;

import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.StatusAdapter;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.work.repository.AppSettings;

import java.util.List;

/**
 * Stores the company's job statuses in the Status table, one row per status id.
 */
public class ConfigRepositoryImpl extends BaseDao implements AppSettings {

    public ConfigRepositoryImpl(c_2 database) {
        super(database);
    }

    @Override
    public void clear() {
        // Runs directly rather than through addTransaction, and deletes every status row.
        SQLite.delete(Status.class).execute();
    }

    @Override
    public void saveStatuses(List<Status> statuses) {
        // All statuses are written in one addTransaction block on its database handle. An empty
        // list writes nothing, and rows missing from the list stay, since nothing here deletes
        // them.
        addTransaction(database -> {
            for (Status status : statuses) {
                saveModel(status, database);
            }
        });
    }

    @Override
    public List<Status> getStatuses() {
        return queryList(Status.class);
    }

    @Override
    public Status getStatus(Integer statusId) {
        return querySingle(Status.class, StatusAdapter.ID.eq(statusId));
    }
}
