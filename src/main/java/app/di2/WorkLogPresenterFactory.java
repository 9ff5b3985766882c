package app.di2;

import app.work.repository.Repository;
import app.worklog.format.WorkLogFormatter;
import app.worklog.ui.WorkLogPresenter;
import worklog.WorkRecordInteractor;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for WorkLogPresenter, built from the interactor, repository and formatter.
 */
public final class WorkLogPresenterFactory implements b_2<WorkLogPresenter> {
  public static WorkLogPresenter create(AppModule module, WorkRecordInteractor interactor, Repository repository,
      WorkLogFormatter formatter) {
    // The interactor, repository and formatter are forwarded in that order.
    return d_2.e(module.createWorkLogPresenter(interactor, repository, formatter));
  }
}
