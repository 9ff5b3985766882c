package paymentconfirmation

import com.briratro.work.data.record.PaymentTypeRecord

/**
 * What the payment form shows before anything is entered: the amount due, once with the currency
 * symbol for display and once as a plain number for the input, and the payment types to pick from.
 */
class DetailsViewModel(val amountDueDisplay: String = "", val amountDue: String = "",
                       val paymentTypes: Array<PaymentTypeRecord> = emptyArray())
