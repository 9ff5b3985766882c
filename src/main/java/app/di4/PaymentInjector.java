/*
 * Declares injection for the payment-details activity and keeps one process-wide injector, built
 * from the application component given on the first call; later calls ignore their argument and
 * return it.
 */
package app.di4;

import app.di.AppComponent;
import com.briratro.work.ui.details.payment.DetailsPaymentBaseActivity;

public interface PaymentInjector {
    void injectPayment(DetailsPaymentBaseActivity confirm);
    final class PaymentInjectorFactory {

        private static PaymentInjector instance;

        public PaymentInjectorFactory() {}

        public static PaymentInjector fromAppComponent(AppComponent appComponent) {
            if(instance == null) {
                instance = PaymentComponent.builder().appComponent(appComponent).build();
            }
            return instance;
        }
    }
}
