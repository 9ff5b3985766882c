/*
 * Sends one locally saved completion-notes edit to the server as a persisted, network-requiring
 * job. The job carries only the update row id and job pk. run loads the row, marks it IN_SYNCING,
 * and submits its notes for the job id and work type parsed from the pk. The callback marks the
 * row SYNCED or records the error. NOT_FOUND also posts a CacheKey on the event bus and is the
 * only category for which getRetryConstraint cancels.
 */
package app.jobs;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.edit.CompletionNotesEdit;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import app.callback2.ResultCallback;
import app.data.updates.CompletionNotesUpdatesDao;
import app.di4.JobServiceInjector;
import app.error.ErrorCategory;
import app.events.EventBus;
import app.keys.CacheKey;
import app.sync.UpdateCompletionNotesInfo;
import app.util2.JobPkParser;
import app.util2.Logger2;
import retrofit2.Response;
import sync.JobBuilder;
import sync.RetryConstraint;
import work.api.CompletionRepository;

public class UpdateCompletionNotesJob extends BaseJob {

  private static final String jobName = UpdateCompletionNotesJob.class.getSimpleName();
  /**
   * Not transient, so this is the state kept with the job; the collaborators below are refilled by
   * inject.
   */
  private final UpdateCompletionNotesInfo args;
  transient CompletionNotesUpdatesDao notesStore;
  transient EventBus eventBus;
  transient CompletionRepository completionNotesApi;

  public UpdateCompletionNotesJob(UpdateCompletionNotesInfo args) {
    super(
        new JobBuilder(2)
            .groupBy("update_details")
            .persist()
            .requireNetwork());
    this.args = args;
  }

  @Override
  protected void onFailure(int i, Throwable throwable) {
    // Re-reads the row and inserts it unchanged, keeping whatever status was last written; a row
    // that is gone is ignored.
    CompletionNotesUpdatesRecord record = notesStore.getById(args.getUpdateDetailsId());
    if (record != null) notesStore.insert(record);
  }

  @Override
  public void run() throws Exception {
    int notesRowId = args.getUpdateDetailsId();
    Long jobId = JobPkParser.parseId(args.getJobPk());
    WorkType workType = JobPkParser.parseWorkType(args.getJobPk());
    final CompletionNotesUpdatesRecord record = notesStore.getById(notesRowId);
    // No row means nothing to send; run returns normally without calling the API or
    // throwPendingError.
    if (record == null){
      return;
    }
    // The local update row is kept, marked as being sent, until the server has it, so a retry
    // finds it again.
    record.setUpdateSyncStatus(UpdateSyncStatus.IN_SYNCING);
    notesStore.insert(record);
    completionNotesApi.submitCompletion(
        jobId,
        workType,
        new CompletionNotesEdit(record.getCompletionNotes()),
        createNotesCallback(record));
    throwPendingError();
  }

  @Override
  protected RetryConstraint getRetryConstraint(Throwable throwable, int i, int i1) {
    ErrorCategory category = ErrorCategory.fromThrowable(throwable);
    // Only NOT_FOUND cancels; unlike the invoice and payment jobs, BAD_REQUEST and
    // ERROR_WITH_MESSAGE go to createRetryPolicy.
    if (category == ErrorCategory.NOT_FOUND) {
      return RetryConstraint.CANCEL;
    }
    return createRetryPolicy();
  }

  /**
   * The callback holds the record loaded in run. NOT_FOUND posts a CacheKey with its pk, other
   * categories are only logged, and every failure records its category via setError.
   */
  private ResultCallback<Response<Void>> createNotesCallback(final CompletionNotesUpdatesRecord record) {
    return new ResultCallback<Response<Void>>() {
      @Override
      public void onFailure(String errorMessage, ErrorCategory category) {
        switch (category) {
          case NOT_FOUND:
            eventBus.post(new CacheKey(record.getPk(), category));
            break;
          default:
            Logger2.debug(jobName, "Server error");
        }
        setError(category);
      }

      @Override
      public void onSuccess(String networkPayload, Response<Void> response) {
        record.setUpdateSyncStatus(UpdateSyncStatus.SYNCED);
        notesStore.insert(record);
      }
    };
  }

  @Override
  public void onStop() {

  }

  @Override
  public void inject(ThorApplication application) {
    JobServiceInjector.JobServiceInjectorHolder.get(application.getAppComponent()).injectUpdateCompletionNotesJob(this);
  }
}
