/*
 * Declares storage for a job's payment updates: a string stream of changes, listing, lookup by
 * claimable id, id extraction and deletion by id.
 */
package app.data.updates

import fe.f_2
import com.briratro.work.data.record.updates.PaymentUpdatesRecord

interface PaymentUpdatesSource {
    fun observeUpdates(jobId: String): f_2<String>
    fun getPaymentUpdates(jobId: String): List<PaymentUpdatesRecord>
    fun getPaymentUpdate(claimableId: Int): PaymentUpdatesRecord?
    fun getUpdateId(paymentUpdate: PaymentUpdatesRecord?): Int?
    fun deleteUpdate(updateId: Int)
}
