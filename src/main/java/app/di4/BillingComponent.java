/*
 * Declares injection for the billing preview fragment and activity and the billing fragment, with
 * named aliases for two of them. Holder.get forwards to BillingComponentHolder, which builds one
 * BillingInjectorComponent and reuses it.
 */
package app.di4;

import com.briratro.work.ui.details.billing.BillingPreviewActivity;
import com.briratro.work.ui.details.billing.BillingPreviewFragment;

import app.di.AppComponent;

import app.invoice.details.BillingFragment;

public interface BillingComponent {
	void inject(BillingPreviewFragment billingPreviewFragment);

	void inject(BillingFragment billingFragment);

	void inject(BillingPreviewActivity billingPreviewActivity);

	default void injectFragment(BillingPreviewFragment billingPreviewFragment) {
		inject(billingPreviewFragment);
	}

	default void injectActivity(BillingPreviewActivity billingPreviewActivity) {
		inject(billingPreviewActivity);
	}

	final class Holder {
		public static BillingComponent get(AppComponent appComponent) {
			return BillingComponentHolder.get(appComponent);
		}
	}

	final class BillingComponentHolder {

		private static BillingComponent instance;

		public static BillingComponent get(AppComponent appComponent) {
			// Built only on the first call; later calls return the cached instance and ignore the
			// AppComponent they pass.
			if (instance == null) {
				instance = BillingInjectorComponent.builder()
						.appComponent(appComponent)
						.build();
			}
			return instance;
		}
	}
}
