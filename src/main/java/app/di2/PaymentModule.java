/*
 * Constructs the payment screen's objects, a new instance per call and with no state kept here.
 * The chain runs from providePaymentTaskFactory to providePaymentTaskSubmitter to
 * providePaymentRepository, and providePaymentView then joins that repository with the formatter
 * and calculator built from settings and the tracker built from the analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.data.updates.PaymentUpdatesSource;
import jobdetails.PaymentPresenter;
import app.payment.PaymentCalculator;
import app.payment.PaymentFormatter;
import app.payment.data.PaymentRepository;
import app.payment.data.PaymentRepositoryImpl;
import app.payment.data.PaymentTaskFactory;
import app.payment.data.PaymentTaskSubmitter;
import app.paymenttracking.PaymentTracker;
import app.time.TimeSource;
import app.ui.callbacks.PaymentView;
import app.work.repository.DisplaySettings;
import app.work.repository.StringSetting;
import app.work.repository.UnitSettings;
import sync.Context2;

public class PaymentModule {
  public PaymentFormatter providePaymentFormatter(StringSetting stringSetting) {
    return new PaymentFormatter(stringSetting);
  }

  public PaymentView providePaymentView(PaymentFormatter formatter, PaymentCalculator calculator,
      PaymentRepository repository, PaymentTracker tracker) {
    // PaymentPresenter takes the calculator before the formatter, the reverse of this method's
    // parameter order.
    return new PaymentPresenter(calculator, formatter, repository, tracker);
  }

  public PaymentRepository providePaymentRepository(PaymentTaskSubmitter submitter, PaymentUpdatesSource source) {
    // PaymentRepositoryImpl takes the updates source first and the submitter second, the reverse
    // of this method's parameters.
    return new PaymentRepositoryImpl(source, submitter);
  }

  public PaymentTracker providePaymentTracker(EventListener eventListener) {
    // A new TimeSource is made for each tracker, so trackers from separate calls never share one.
    return new PaymentTracker(eventListener, new TimeSource());
  }

  public PaymentCalculator providePaymentCalculator(StringSetting stringSetting, DisplaySettings displaySettings,
      UnitSettings unitSettings) {
    return new PaymentCalculator(stringSetting, displaySettings, unitSettings);
  }

  public PaymentTaskSubmitter providePaymentTaskSubmitter(Context2 syncManager, PaymentTaskFactory taskFactory) {
    return new PaymentTaskSubmitter(syncManager, taskFactory);
  }

  public PaymentTaskFactory providePaymentTaskFactory() {
    return new PaymentTaskFactory();
  }
}
