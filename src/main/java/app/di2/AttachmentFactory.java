/*
 * Static provider that exposes AppModule.createContactProvider's result as the graph's
 * WorkDetailsView, built over the work record repository.
 */
package app.di2;

import app.dashboard.WorkDetailsView;
import worklog.WorkRecordRepository;

public final class AttachmentFactory implements xc.b_2<WorkDetailsView> {
  /**
   * WorkDetailsView comes from AppModule.createContactProvider.
   */
  public static WorkDetailsView provide(AppModule module, WorkRecordRepository workRecordRepository) {
    return xc.d_2.e(module.createContactProvider(workRecordRepository));
  }
}
