package app.data.repository

import android.content.Context
import app.work.repository.PaymentTypeProvider
import com.briratro.mobile.work.R
import com.briratro.work.data.record.PaymentTypeRecord

/**
 * Repository for obtaining data related to payment types.
 *
 */
class PaymentTypeRepository (
    /** Context used to load string resources. */
    private val context: Context
) : PaymentTypeProvider {

    /**
     * Retrieves all supported payment types.
     */
    override fun getPaymentTypes(): List<PaymentTypeRecord> =
        listOf(createCashPaymentType())

    /**
     * Cash is the only payment type offered; both its ID and its display name are read from string
     * resources.
     */
    private fun createCashPaymentType() =
        PaymentTypeRecord(
            readLongResource(R.string.payment_cash_id),
            readStringResource(R.string.payment_cash_name)
        )

    /**
     * The resource must hold a plain decimal number, so "12" gives 12L; any other text makes
     * toLong throw NumberFormatException.
     */
    private fun readLongResource(stringId: Int) =
        context.getString(stringId).toLong()

    private fun readStringResource(stringId: Int) =
        context.getString(stringId)
}
