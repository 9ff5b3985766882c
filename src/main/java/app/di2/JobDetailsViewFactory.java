package app.di2;

import app.contracts.JobDetailsContract;
import app.jobsync.SyncManager;
import app.jobdetails.JobDetailsView;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for JobDetailsView, built from the job details contract and the SyncManager.
 */
public final class JobDetailsViewFactory implements b_2<JobDetailsView> {
  public static JobDetailsView create(ServiceModule module, JobDetailsContract jobDetailsContract, SyncManager syncManager) {
    return d_2.e(module.createJobDetailsView(jobDetailsContract, syncManager));
  }
}
