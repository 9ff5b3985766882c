/*
 * Static helper that sets a BillingPreviewActivity's package-private presenter field from outside
 * the class.
 */
package com.briratro.work.ui.details.billing;

import app.work2.InvoiceContract;

public final class BillingPreviewActivityInjector {

	public static void injectPresenter(BillingPreviewActivity instance, InvoiceContract presenter) {
		instance.presenter = presenter;
	}
}
