package app.di2;

import app.worklog.ui.WorkLogSyncPresenter;
import worklog.WorkRecordSyncer;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkLogSyncPresenter, built by AppModule over the WorkRecordSyncer.
 */
public final class WorkLogSyncPresenterFactory implements b_2<WorkLogSyncPresenter> {
  public static WorkLogSyncPresenter create(AppModule module, WorkRecordSyncer workRecordSyncer) {
    return d_2.e(module.createWorkLogSyncPresenter(workRecordSyncer));
  }
}
