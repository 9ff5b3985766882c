/*
 * Assigns the presenter to the activity's package-private presenter field, which its callbacks
 * use.
 */
package com.briratro.work.ui.details.payment;

import app.ui.callbacks.PaymentView;

public final class DetailsPaymentPresenterBinder {

    public static void bindPresenter(DetailsPaymentBaseActivity view, PaymentView presenter) {
        view.presenter = presenter;
    }
}
