/*
 * Static provider that exposes AppModule.createMapController's result as the graph's
 * StatusListener, built from the analytics tracker, the job details update controller and the work
 * task.
 */
package app.di2;

import app.analytics.EventListener;
import app.jobdetails.JobDetailsUpdateController;
import worklog.StatusListener;
import worklog.WorkTask;

public final class JobFactory implements xc.b_2<StatusListener> {
  /**
   * StatusListener comes from AppModule.createMapController.
   */
  public static StatusListener provide(AppModule module, EventListener analyticsTracker, JobDetailsUpdateController jobDetailsUpdateController, WorkTask workTask) {
    return xc.d_2.e(module.createMapController(analyticsTracker, jobDetailsUpdateController, workTask));
  }
}
