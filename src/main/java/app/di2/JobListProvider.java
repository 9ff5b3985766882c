/*
 * Supplies a PartEditView by forwarding the report config, data loader, job details repository,
 * part update DAO and part/product remote ID source to DataModule.providePartEditView in the order
 * received. Only the report config arrives wrapped in wc.a_2; the other inputs are passed
 * directly.
 */
package app.di2;

import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.ui.callbacks.PartEditView;
import app.work.repository.JobDetailsRepository;
import app.work.repository.ReportConfig;
import loading.DataLoader;

public final class JobListProvider implements xc.b_2<PartEditView> {
  public static PartEditView provide(DataModule module, wc.a_2<ReportConfig> reportConfig, DataLoader dataLoader, JobDetailsRepository jobDetailsRepository, PartUpdatesDao partUpdatesDao, PartAndProductRemoteIdsSource idsSource) {
    return xc.d_2.e(module.providePartEditView(reportConfig, dataLoader, jobDetailsRepository, partUpdatesDao, idsSource));
  }
}
