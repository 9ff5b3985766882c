/*
 * Assigns the presenter field of a SendInvoiceFragment, which only this package can reach.
 */
package com.briratro.work.ui.details.billing;

import app.ui.callbacks.BillingView;

public final class SendInvoicePresenterBinder {
    public static void setPresenter(SendInvoiceFragment target, BillingView presenter) {
        target.presenter = presenter;
    }
}
