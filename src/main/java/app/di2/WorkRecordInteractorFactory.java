package app.di2;

import app.analytics.EventListener;
import app.worklog.ui.WorkLogView;
import worklog.WorkRecordInteractor;
import worklog.WorkRecordMapper;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkRecordInteractor. The interactor is built with the WorkLogView it reports
 * to and a record mapper.
 */
public final class WorkRecordInteractorFactory implements b_2<WorkRecordInteractor> {
  public static WorkRecordInteractor create(AppModule module, EventListener eventListener, WorkLogView workLogView,
      WorkRecordMapper workRecordMapper) {
    // The listener, view and mapper are forwarded in that order.
    return d_2.e(module.createWorkRecordInteractor(eventListener, workLogView, workRecordMapper));
  }
}
