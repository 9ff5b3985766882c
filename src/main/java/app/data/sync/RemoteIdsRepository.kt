/*
 * Maps local part and product ids to their remote ids in DBFlow tables. The single-id lookups
 * return the stored remote id, or null when no row matches. The factory methods build a record,
 * save it at once and return it.
 */
package app.data.sync

import app.data.updates.PartAndProductRemoteIdsSource
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.briratro.work.data.record.updates.PartRemoteIdsRecord
import com.briratro.work.data.record.updates.PartRemoteIdsRecord_Table
import com.briratro.work.data.record.updates.ProductRemoteIdsRecord
import com.briratro.work.data.record.updates.ProductRemoteIdsRecord_Table

class RemoteIdsRepository : PartAndProductRemoteIdsSource {

    override fun getPartRemoteId(localPartId: Int): Int? =
            SQLite.select().from(PartRemoteIdsRecord::class.java)
                    .where(PartRemoteIdsRecord_Table.localPartId.`is`(localPartId))
                    .querySingle()?.remotePartId

    override fun getProductRemoteId(localProductId: Int): Int? =
            SQLite.select().from(ProductRemoteIdsRecord::class.java)
                    .where(ProductRemoteIdsRecord_Table.localProductId.`is`(localProductId))
                    .querySingle()?.remoteProductId

    /**
     * The saved record is also the return value, so callers get the row exactly as it was written.
     */
    override fun getPartRemoteIds(remoteId: Int?, localPartId: Int?) = PartRemoteIdsRecord(remoteId, localPartId).apply { save() }

    /**
     * Passes null first and localJobId in the second slot, the one getPartRemoteIds fills with
     * localPartId.
     */
    override fun getPartRemoteIdsByJob(localJobId: Int?) = PartRemoteIdsRecord(null, localJobId).apply { save() }

    override fun getProductRemoteIds(remoteId: Int?, localProductId: Int?) = ProductRemoteIdsRecord(remoteId, localProductId).apply { save() }

    /**
     * Mirrors getPartRemoteIdsByJob for products: null first, then localJobId in the slot that
     * takes localProductId.
     */
    override fun getProductRemoteIdsByJob(localJobId: Int?) = ProductRemoteIdsRecord(null, localJobId).apply { save() }

}
