/*
 * Keeps payment update records in a local DBFlow table and announces saves as job keys on a relay.
 * getUpdateId writes a record and then pushes its jobPk, and observeUpdates gives a stream
 * narrowed to one job. Watchers can then re-read that job's unsynced rows with getPaymentUpdates.
 * Deleting pushes nothing.
 */
package app.data.sync

import app.data.updates.PaymentUpdatesSource
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.briratro.work.data.record.updates.PaymentUpdatesRecord
import com.briratro.work.data.record.updates.PaymentUpdatesRecord_Table
import com.briratro.work.data.record.updates.UpdateSyncStatus
import fe.f_2
import subjects.Relay

class PaymentUpdatesRepository : PaymentUpdatesSource {

    private val jobPkSubject = Relay.create<String>()

    override fun getPaymentUpdate(localId: Int): PaymentUpdatesRecord?
            = SQLite.select().from(PaymentUpdatesRecord::class.java)
            .where(PaymentUpdatesRecord_Table.rowId.`is`(localId))
            .querySingle()

    /**
     * Returns only rows whose status is not SYNCED, oldest lastUpdate first, since true means
     * ascending; empty if none match.
     */
    override fun getPaymentUpdates(jobPk: String): List<PaymentUpdatesRecord>
            = SQLite.select().from(PaymentUpdatesRecord::class.java)
            .where(PaymentUpdatesRecord_Table.jobPk.`is`(jobPk))
            .and(PaymentUpdatesRecord_Table.syncStatus.not(UpdateSyncStatus.SYNCED))
            .orderBy(PaymentUpdatesRecord_Table.lastUpdate, true).queryList()

    override fun getUpdateId(paymentUpdate: PaymentUpdatesRecord?): Int? {
        // The save comes before the push, so a watcher that re-queries on the key already sees the
        // row.
        paymentUpdate?.save()
        jobPkSubject.accept(paymentUpdate?.jobPk)
        return paymentUpdate?.rowId
    }

    override fun deleteUpdate(localUpdateId: Int) {
        SQLite.delete().from(PaymentUpdatesRecord::class.java)
                .where(PaymentUpdatesRecord_Table.rowId.`is`(localUpdateId))
                .async()
    }

    /**
     * The lambda passed to m compares each pushed key with jobPk.
     */
    override fun observeUpdates(jobPk: String): f_2<String> = jobPkSubject.m { it == jobPk }

}
