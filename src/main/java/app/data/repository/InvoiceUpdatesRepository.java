package app.data.repository;

import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord_Table;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import app.data.updates.InvoiceUpdatesDao;

import com.raizlabs.android.dbflow.sql.language.SQLite;
/**
 * The pending invoice sends, one row per job: an invoice is looked up by the pk of its job.
 */
public class InvoiceUpdatesRepository implements InvoiceUpdatesDao {

    /**
     * Writes the record; an update still waiting to be sent gets a fresh lastUpdate.
     */
    @Override
    public void insert(InvoiceUpdatesRecord model) {
        if (model.getUpdateSyncStatus() == UpdateSyncStatus.NOT_SYNCED) {
            model.refreshLastUpdate();
        }
        model.save();
    }

    /**
     * The most recent update for the job, or null when there is none.
     */
    @Override
    public InvoiceUpdatesRecord getByNumber(String number) {
        return SQLite.select().from(InvoiceUpdatesRecord.class)
                .where(InvoiceUpdatesRecord_Table.jobPk.equalTo(number))
                .orderBy(InvoiceUpdatesRecord_Table.lastUpdate, false)
                .querySingle();
    }

    @Override
    public void deleteAllForJob(String id) {
        SQLite.delete().from(InvoiceUpdatesRecord.class)
                .where(InvoiceUpdatesRecord_Table.jobPk.equalTo(id))
                .execute();
    }
}
