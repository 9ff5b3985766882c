/*
 * Holds paid and due amounts as strings, each defaulting to empty.
 */
package paymentconfirmation

data class PaymentConfirmationViewModel(val amountPaid: String="", val amountDue: String="")
