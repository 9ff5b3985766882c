package app.billing;

/**
 * Which billing parts of the details screen the user may see, built by PermissionChecker in the
 * order access, invoice, payment. Equal values mean nothing on screen has to change.
 */
public class BillingVisibility {

    private final boolean showTabNameAsBilling;
    private final boolean showInvoiceButton;
    private final boolean showPaymentButton;

    public BillingVisibility(boolean showTabNameAsBilling, boolean showInvoiceButton, boolean showPaymentButton) {
        this.showTabNameAsBilling = showTabNameAsBilling;
        this.showInvoiceButton = showInvoiceButton;
        this.showPaymentButton = showPaymentButton;
    }

    public boolean getShowTabNameAsBilling() {
        return showTabNameAsBilling;
    }

    public boolean getShowInvoiceButton() {
        return showInvoiceButton;
    }

    public boolean getShowPaymentButton() {
        return showPaymentButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillingVisibility)) return false;
        BillingVisibility that = (BillingVisibility) o;
        return showTabNameAsBilling == that.showTabNameAsBilling
                && showInvoiceButton == that.showInvoiceButton
                && showPaymentButton == that.showPaymentButton;
    }

    @Override
    public int hashCode() {
        return (showTabNameAsBilling ? 4 : 0) | (showInvoiceButton ? 2 : 0) | (showPaymentButton ? 1 : 0);
    }
}
