/*
 * Builds a JobDetailsView through AppModule.createMarkerManager from a StatusListener, the
 * Repository and ClockInOutActions, forwarded in that order.
 */
package app.di2;

import app.work.repository.Repository;
import app.clockinout.ClockInOutActions;
import app.jobdetails.JobDetailsView;
import worklog.StatusListener;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkLogPresenterFactory implements b_2<JobDetailsView> {
  public static JobDetailsView create(AppModule module, StatusListener interactor, Repository repository,
      ClockInOutActions formatter) {
    return d_2.e(module.createMarkerManager(interactor, repository, formatter));
  }
}
