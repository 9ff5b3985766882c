package app.di2;

import app.analytics.EventListener;
import app.data.updates.PaymentUpdatesSource;
import app.payment.PaymentAnalytics;
import app.ui.callbacks.PaymentView;
import app.util2.AnalyticsEventBuilder;
import app.work.repository.PaymentTypeProvider;
import app.work.repository.Service2;
import app.work.repository.StringSetting;
import billing.BalanceFormatter;
import billing.PaymentSummaryFactory;
import jobdetails.PaymentPresenter;
import sync.Context2;
import work.payment.PaymentRecordFactory;
import work.payment.PaymentSaver;
import work.payment.PaymentUpdateHandler;
import work.payment.PaymentUpdateListener;

/**
 * Module for the payment screen: its presenter, the form and review formatters, and the queue that
 * sends a confirmed payment. Each method builds a new instance per call.
 */
public class DomainComponent {

  /**
   * PaymentPresenter takes the form formatter before the review factory, the reverse of the
   * parameters here.
   */
  PaymentView createPaymentView(PaymentSummaryFactory repository, BalanceFormatter store, PaymentUpdateListener listener, PaymentAnalytics analytics) {
    return new PaymentPresenter(store, repository, listener, analytics);
  }

  PaymentSummaryFactory createPaymentConfirmationRepository(StringSetting setting) {
    return new PaymentSummaryFactory(setting);
  }

  BalanceFormatter createPaymentConfirmationStore(StringSetting setting, Service2 storedTypes, PaymentTypeProvider paymentTypes) {
    return new BalanceFormatter(setting, storedTypes, paymentTypes);
  }

  /**
   * PaymentUpdateHandler takes the updates source first and the saver second.
   */
  PaymentUpdateListener createPaymentUpdateListener(PaymentSaver paymentSaver, PaymentUpdatesSource paymentUpdatesSource) {
    return new PaymentUpdateHandler(paymentUpdatesSource, paymentSaver);
  }

  PaymentAnalytics createPaymentAnalytics(EventListener listener) {
    return new PaymentAnalytics(listener, new AnalyticsEventBuilder());
  }

  PaymentSaver createPaymentSaver(Context2 context2, PaymentRecordFactory recordFactory) {
    return new PaymentSaver(context2, recordFactory);
  }

  PaymentRecordFactory createPaymentRecordFactory() {
    return new PaymentRecordFactory();
  }
}
