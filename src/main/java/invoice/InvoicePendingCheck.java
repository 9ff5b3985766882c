package invoice;

/**
 * Whether an invoice still has an update waiting to be sent.
 */
public interface InvoicePendingCheck {

    boolean hasPendingUpdate(String invoiceNumber);
}
