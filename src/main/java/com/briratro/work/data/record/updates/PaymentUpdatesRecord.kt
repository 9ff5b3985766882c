/*
 * DBFlow data class recording one payment update for a job, with a nullable sync status and a
 * lastUpdate timestamp.
 */
package com.briratro.work.data.record.updates

import com.raizlabs.android.dbflow.structure.BaseModel
import java.math.BigDecimal
import java.util.Date

data class PaymentUpdatesRecord(
    var rowId: Int = 0,
    var jobPk: String = "",
    var paymentTypeId: Int = 0,
    var amount: BigDecimal = BigDecimal(0),
    var referenceNumber: String = "",
    var notes: String = "",
    var dateTime: Date = Date(),
    var updateSyncStatus: UpdateSyncStatus? = null,
    var lastUpdate: Long = 0
) : BaseModel() {

    /**
     * Sets lastUpdate to the current time in epoch milliseconds.
     */
    fun refreshLastUpdate() {
        lastUpdate = Date().time
    }
}
