/*
 * Static helper that sets a BillingPreviewFragment's package-private presenter field from outside
 * the class.
 */
package com.briratro.work.ui.details.billing;

import app.work2.DetailsContract;

public final class BillingPreviewFragmentInjector {

	public static void injectPresenter(BillingPreviewFragment instance, DetailsContract presenter) {
		instance.presenter = presenter;
	}
}
