/*
 * Declares a source that lists the available payment type records.
 */
package app.work.repository

import com.briratro.work.data.record.PaymentTypeRecord

interface PaymentTypeProvider {
    fun getPaymentTypes(): List<PaymentTypeRecord>
}
