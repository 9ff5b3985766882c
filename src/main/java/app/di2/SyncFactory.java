/*
 * The presenter joins the Repository, a StringSetting, an onboarding store, the part cost
 * calculator, the work summary contract, the invoice pending check, the invoice cancel service and
 * the analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.WorkSummaryContract;
import app.jobdetails2.PartCostCalculator;
import jobdetails.JobItemsPresenter;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import invoice.InvoiceCancelService;
import invoice.InvoicePendingCheck;
import wc.a_2;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for the parts tab presenter (JobItemsPresenter), built by ServiceModule.createMessageService.
 */
public final class SyncFactory implements b_2<JobItemsPresenter> {
  /**
   * Only the Repository arrives wrapped in a_2; the other seven inputs are plain objects, and all
   * eight reach the module in the order received.
   */
  public static JobItemsPresenter create(
      ServiceModule module,
      a_2<Repository> repository1,
      StringSetting stringStore,
      OnboardingPreferences<Boolean> onboardingStore,
      PartCostCalculator partCostCalculator,
      WorkSummaryContract contract,
      InvoicePendingCheck invoicePendingCheck,
      InvoiceCancelService remover,
      EventListener eventListener
  ) {
    return d_2.e(
        module.createMessageService(
            repository1,
            stringStore,
            onboardingStore,
            partCostCalculator,
            contract,
            invoicePendingCheck,
            remover,
            eventListener
        ));
  }
}
