/*
 * Builds a StatusListener through AppModule.createMapController from the analytics listener, a
 * JobDetailsUpdateController and a WorkTask; WorkLogPresenterFactory takes a StatusListener as its
 * first input.
 */
package app.di2;

import app.analytics.EventListener;
import app.jobdetails.JobDetailsUpdateController;
import worklog.StatusListener;
import worklog.WorkTask;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkRecordInteractorFactory implements b_2<StatusListener> {
  public static StatusListener create(AppModule module, EventListener eventListener, JobDetailsUpdateController workLogView,
      WorkTask workRecordMapper) {
    return d_2.e(module.createMapController(eventListener, workLogView, workRecordMapper));
  }
}
