/*
 * Gives the payment-details activity its presenter, assembled from four parts: a payment summary
 * factory, a balance formatter, a payment update listener and payment analytics. The single public
 * inject method routes through injectPaymentDetails to DetailsPaymentPresenterBinder. Every create
 * method calls its provider afresh, so each injection makes a new round of provider calls. Three
 * modules supply the parts: the domain module builds most of them, the database module the stored
 * payment setting, and the data module the service and payment-type values.
 */
package app.di4;

import app.di.AppComponent;
import app.di2.CacheProvider;
import app.di2.DispatchProvider;
import app.di2.DomainComponent;
import app.di2.PaymentConfirmationStoreProvider;
import app.di2.PaymentRecordFactoryProvider;
import app.di2.PaymentSaverProvider;
import app.di2.ShiftRepositoryProvider;
import app.di2.TimesheetProvider;
import app.di5.DataModule;
import app.di5.DatabaseModule;
import app.di5.ServiceFactory;
import app.di5.SettingsFactory2;
import app.di5.StorageFactory;
import app.payment.PaymentAnalytics;
import app.ui.callbacks.PaymentView;
import app.work.repository.PaymentTypeProvider;
import app.work.repository.StringSetting;
import billing.BalanceFormatter;
import billing.PaymentSummaryFactory;
import com.briratro.work.ui.details.payment.DetailsPaymentBaseActivity;
import com.briratro.work.ui.details.payment.DetailsPaymentPresenterBinder;
import work.payment.PaymentSaver;
import work.payment.PaymentUpdateListener;
import app.di.provider.d_2;

public final class PaymentComponent implements PaymentInjector {
    private final PaymentComponent self = this;

    private final DomainComponent paymentModule;
    private final DatabaseModule viewModule;
    private final DataModule helperModule;
    private final AppComponent appComponent;

    /**
     * Each of the four arguments leads back to its own create method, so the payment setting is
     * requested twice, once for the summary factory and once for the balance formatter.
     */
    private PaymentView createPaymentPresenter() {
        return TimesheetProvider.provide(paymentModule, createPaymentService(), createPaymentGateway(), createPaymentCache(), createPaymentTracker());
    }

    /**
     * The update listener wraps the payment saver together with the application's vehicle status
     * value.
     */
    private PaymentUpdateListener createPaymentCache() {
        return DispatchProvider.provide(paymentModule, createReceiptStore(), d_2.d(appComponent.vehicleStatus()));
    }

    private DetailsPaymentBaseActivity injectPaymentDetails(DetailsPaymentBaseActivity confirm) {
        DetailsPaymentPresenterBinder.bindPresenter(confirm, createPaymentPresenter());
        return confirm;
    }

    private StringSetting createPaymentConfig() {
        return SettingsFactory2.provide(viewModule, d_2.d(appComponent.context()));
    }

    private PaymentSummaryFactory createPaymentService() {
        return ShiftRepositoryProvider.provide(paymentModule, createPaymentConfig());
    }

    private PaymentAnalytics createPaymentTracker() {
        return CacheProvider.provide(paymentModule, d_2.d(appComponent.authStore()));
    }

    /**
     * The balance formatter gets the payment setting, a service from the data module and the
     * payment types read through the context.
     */
    private BalanceFormatter createPaymentGateway() {
        return PaymentConfirmationStoreProvider.provide(paymentModule, createPaymentConfig(), ServiceFactory.provide(helperModule), createPaymentFlags());
    }

    private PaymentTypeProvider createPaymentFlags() {
        return StorageFactory.provide(helperModule, d_2.d(appComponent.context()));
    }

    /**
     * The saver pairs application storage with a payment record factory that the domain module
     * provides directly.
     */
    private PaymentSaver createReceiptStore() {
        return PaymentSaverProvider.provide(paymentModule, d_2.d(appComponent.storage()), PaymentRecordFactoryProvider.provide(paymentModule));
    }

    private PaymentComponent(DomainComponent paymentModule, DatabaseModule viewModule, DataModule helperModule, AppComponent appComponent) {
        this.paymentModule = paymentModule;
        this.viewModule = viewModule;
        this.appComponent = appComponent;
        this.helperModule = helperModule;
    }

    @Override
    public void injectPayment(DetailsPaymentBaseActivity confirm) {
        injectPaymentDetails(confirm);
    }

    public static PaymentComponentBuilder builder() {
        return new PaymentComponentBuilder();
    }

    /**
     * Only appComponent has a setter; build fills the three module fields with new
     * DomainComponent, DatabaseModule and DataModule instances.
     */
    public static final class PaymentComponentBuilder {
        private DomainComponent paymentModule;
        private DatabaseModule viewModule;
        private DataModule helperModule;
        private AppComponent appComponent;

        private PaymentComponentBuilder() {
        }

        public PaymentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        public PaymentInjector build() {
            if (paymentModule == null) {
                this.paymentModule = new DomainComponent();
            }
            if (viewModule == null) {
                this.viewModule = new DatabaseModule();
            }
            if (helperModule == null) {
                this.helperModule = new DataModule();
            }
            d_2.a(appComponent, AppComponent.class);
            return new PaymentComponent(paymentModule, viewModule, helperModule, appComponent);
        }
    }
}
