/*
 * Three mutable Boolean flags for the billing tab name and the invoice and payment buttons.
 */
package app.billing

data class BillingConditionalViewModel(
    var showTabNameAsBilling: Boolean,
    var showInvoiceButton: Boolean,
    var showPaymentButton: Boolean
)
