/*
 * Builds a WorkDetailsView through AppModule.createContactProvider, whose only input is the
 * WorkRecordRepository passed here.
 */
package app.di2;

import app.dashboard.WorkDetailsView;
import worklog.WorkRecordRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkRecordPresenterFactory implements b_2<WorkDetailsView> {
  public static WorkDetailsView create(AppModule module, WorkRecordRepository workRecordStore) {
    return d_2.e(module.createContactProvider(workRecordStore));
  }
}
