/*
 * Builds a JobListView through ServiceModule.createFormService from the job details repository,
 * the completion notes DAO, the app.jobsync SyncManager and the WorkFilterContract, forwarded in
 * that order.
 */
package app.di2;

import app.contracts.WorkFilterContract;
import app.data.updates.CompletionNotesUpdatesDao;
import app.jobsync.SyncManager;
import app.ui.callbacks.JobListView;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class TaskDataFactory implements b_2<JobListView> {
  public static JobListView create(ServiceModule module, JobDetailsRepository jobDetailsRepository,
      CompletionNotesUpdatesDao completionNotesUpdatesDao, SyncManager syncManager, WorkFilterContract workFilterContract) {
    return d_2.e(module.createFormService(jobDetailsRepository, completionNotesUpdatesDao, syncManager, workFilterContract));
  }
}
