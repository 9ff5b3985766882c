/*
 * Declares lookups from local part and product ids to their remote ids, either one id at a time or
 * as records for a given job.
 */
package app.data.updates

import com.briratro.work.data.record.updates.PartRemoteIdsRecord
import com.briratro.work.data.record.updates.ProductRemoteIdsRecord

interface PartAndProductRemoteIdsSource {
    fun getPartRemoteId(partId: Int): Int?
    fun getProductRemoteId(productId: Int): Int?
    fun getPartRemoteIdsByJob(activeJobId: Int?): PartRemoteIdsRecord
    fun getProductRemoteIdsByJob(activeJobId: Int?): ProductRemoteIdsRecord
    fun getPartRemoteIds(partId: Int?, jobId: Int?): PartRemoteIdsRecord
    fun getProductRemoteIds(productId: Int?, jobId: Int?): ProductRemoteIdsRecord
}
