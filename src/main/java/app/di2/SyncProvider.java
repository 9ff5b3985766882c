/*
 * Supplies a CompletedWorkContract through DataModule.provideCompletedWorkContract, forwarding
 * seven inputs in the order received. The part update DAO, Context2, report config and job details
 * repository arrive wrapped in wc.a_2 and stay wrapped, while the tax rate model, part cost
 * calculator and event listener are passed directly.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.CompletedWorkContract;
import app.data.updates.PartUpdatesDao;
import app.jobdetails2.PartCostCalculator;
import app.work.repository.JobDetailsRepository;
import app.work.repository.ReportConfig;
import app.work.repository.TaxRateModel;
import sync.Context2;

public final class SyncProvider implements xc.b_2<CompletedWorkContract> {
  public static CompletedWorkContract provide(DataModule module, wc.a_2<PartUpdatesDao> partUpdatesDao, wc.a_2<Context2> context2, wc.a_2<ReportConfig> reportConfig, wc.a_2<JobDetailsRepository> jobDetailsRepository, TaxRateModel taxRateModel, PartCostCalculator costCalculator, EventListener eventListener) {
    return xc.d_2.e(module.provideCompletedWorkContract(partUpdatesDao, context2, reportConfig, jobDetailsRepository, taxRateModel, costCalculator, eventListener));
  }
}
