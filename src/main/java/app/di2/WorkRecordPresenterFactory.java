package app.di2;

import app.worklog.detail.WorkRecordPresenter;
import worklog.WorkRecordStore;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkRecordPresenter, built by AppModule from the WorkRecordStore.
 */
public final class WorkRecordPresenterFactory implements b_2<WorkRecordPresenter> {
  public static WorkRecordPresenter create(AppModule module, WorkRecordStore workRecordStore) {
    return d_2.e(module.createWorkRecordPresenter(workRecordStore));
  }
}
