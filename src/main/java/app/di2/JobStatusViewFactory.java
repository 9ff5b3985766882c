/*
 * Builds a JobStatusView through ServiceModule.createJobStatusView; the Repository arrives wrapped
 * in a_2 and is passed on without being opened here.
 */
package app.di2;

import app.contracts.JobStatusContract;
import app.ui.callbacks.JobStatusView;
import app.work.repository.Repository;
import wc.a_2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class JobStatusViewFactory implements b_2<JobStatusView> {
  public static JobStatusView create(ServiceModule module, a_2<Repository> repository, JobStatusContract jobStatusContract) {
    return d_2.e(module.createJobStatusView(repository, jobStatusContract));
  }
}
