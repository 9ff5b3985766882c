/*
 * Applies one queued status update to local records and sends it to the server. n() loads the
 * update row and its WorkRecord. A StatusChange row writes the new Status to the job details
 * record and the WorkRecord, and a Pause row sets the paused flag. sendStatusUpdate then calls
 * changeJobStatus, setJobTravelStatus or setJobPauseStatus according to the row's type. Failures
 * go to handleResult, whose setError is raised by throwPendingError.
 */
package app.jobs;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.keys.CacheKey;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.di4.JobServiceInjector;
import app.sync.UpdateStatusInfo;
import app.util2.Logger2;
import app.work.repository.CurrentRecordDao;
import app.work.repository.JobDetailsRepository;
import app.work.repository.WorkRecordRepository;
import com.briratro.work.ThorApplication;
import com.briratro.work.common.errors.WorkRecordNotFoundException;
import com.briratro.work.data.model.Coordinates;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.StatusChangeEvent;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.model.edit.ChangeJobStatus;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse;
import com.briratro.work.data.model.edit.SetJobPauseStatus;
import com.briratro.work.data.model.edit.SetJobTravelStatus;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;
import work.api.JobService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatusUpdateJob extends BaseJob {
  /**
   * This is the only non-transient field, so only it survives Java serialization. The other fields
   * are set during a run or injected.
   */
  private UpdateStatusInfo updateId;
  private transient WorkRecord currentRecord;
  /**
   * Holds the last update row id read by n(), so m() can look the row up again. It is 0 until n()
   * has run.
   */
  private transient int pageId;
  private transient fe.m_2 pendingCall;

  transient JobService jobsApi;
  transient JobDetailsStatusUpdatesDao jobDetailsDao;
  transient WorkRecordRepository workRecordDao;
  transient JobDetailsRepository statusDao;
  transient ae.c_2 bus;
  transient CurrentRecordDao recordUpdater;

  public StatusUpdateJob(UpdateStatusInfo status) {
    this(status, "update_status", 2);
  }

  public StatusUpdateJob(UpdateStatusInfo id, int priority) {
    this(id, "update_status", priority);
  }

  public StatusUpdateJob(UpdateStatusInfo id, String tag, int priority) {
    super(new d1.o_2(priority)
        .h(tag)
        .k()
        .j());
    this.updateId = id;
  }

  @Override
  protected void m(int count, Throwable cause) {
    // Cancels the outstanding request first, then reloads the row by pageId and passes it to
    // update if it still exists.
    cancelPending();
    final JobDetailsStatusUpdatesRecord recordMaybe = jobDetailsDao.getById(pageId);
    if (recordMaybe != null) {
      jobDetailsDao.update(recordMaybe);
    }
  }

  @Override
  public void n() throws Exception {
    final int id = updateId.getStatusUpdateRowId();
    pageId = id;
    final JobDetailsStatusUpdatesRecord record = jobDetailsDao.getById(id);

    // A missing row ends the run quietly. A row whose job has no WorkRecord throws
    // WorkRecordNotFoundException, which s() classifies through ErrorCategory.fromThrowable.
    if (record == null) {
      return;
    }

    currentRecord = workRecordDao.findByJobPk(record.jobPk);

    if (currentRecord == null) {
      throw new WorkRecordNotFoundException();
    }

    final Status status = recordUpdater.toStatus(record.statusValue);
    if (isStatusChange(record)) {
      // The job details record is found through currentRecord's pk and updated first, then
      // currentRecord itself is saved. Both steps rely on currentRecord having been set above.
      updateJobStatus(status);
      updateWorkRecord(status,
          currentRecord);
    } else if (record.type == StatusEvent.StatusEventType.Pause) {
      applyPauseState(currentRecord, record);
    }

    jobDetailsDao.save(record);

    sendStatusUpdate(record, currentRecord);
    throwPendingError();
  }

  @Override
  protected d1.q_2 s(Throwable throwable, int count, int maxRunCount) {
    // Categories for which isNotFound or isBadRequest is true get d1.q_2.f; all others get a fresh
    // createRetryPolicy value.
    final ErrorCategory errorCategory = ErrorCategory.fromThrowable(throwable);
    if (errorCategory.isNotFound() || errorCategory.isBadRequest())
      return d1.q_2.f;
    return createRetryPolicy();
  }

  @Override
  public void l() {

  }

  static void handleResultStatic(StatusUpdateJob job, String key, ErrorCategory e, String message) {
    job.handleResult(key, e, message);
  }

  boolean isStatusChange(JobDetailsStatusUpdatesRecord record) {
    return record.type == StatusEvent.StatusEventType.StatusChange;
  }

  private List<SetJobTravelStatus> buildTravelStatus(JobDetailsStatusUpdatesRecord record,
                                                     Coordinates coordinates) {
    final SetJobTravelStatus clock = new SetJobTravelStatus(record.statusValue, coordinates, record.occurredOn);
    return new ArrayList<SetJobTravelStatus>(Collections.singleton(clock));
  }

  private void handleResult(String key, ErrorCategory e, String message) {
    // NOT_FOUND posts a CacheKey for the work record's pk through bus.j. BAD_REQUEST logs a fixed
    // message, and any other category logs the message argument, which is the callback's key
    // string. Every category ends in setError.
    switch (e) {
      case NOT_FOUND:
        bus.j(new CacheKey(key, e));
        break;
      case BAD_REQUEST:
        Logger2.debug("UpdateStatusJob", "Status change not valid/rejected");
        break;
      default:
        Logger2.debug("UpdateStatusJob", message);
        break;
    }
    setError(e);
  }

  private void cancelPending() {
    // Calls b() only when a call exists and f() returns false. pendingCall keeps its value
    // afterwards.
    if (pendingCall != null && !pendingCall.f()) {
      pendingCall.b();
    }
  }

  private void sendStatusUpdate(final JobDetailsStatusUpdatesRecord record,
                                final WorkRecord workRecord) {
    // Coordinates are copied from the update row; a row stored without a location sends 0, 0.
    final Coordinates coords = new Coordinates();
    coords.latitude = record.lat == null ? 0 : record.lat;
    coords.longitude = record.lng == null ? 0 : record.lng;
    final ResultCallback<List<ChangeStatusErrorResponse>> callback = new ResultCallback<List<ChangeStatusErrorResponse>>() {

      @Override
      public void onSuccess(String req, List<ChangeStatusErrorResponse> response) {
        jobDetailsDao.insert(record);
        bus.m(new StatusChangeEvent(workRecord.getPk()));
      }

      @Override
      public void onFailure(String key, ErrorCategory errorCategory) {
        handleResultStatic(StatusUpdateJob.this,
            workRecord.getPk(),
            errorCategory,
            key);
      }
    };

    // Each case sends a one-element list built from the row's statusValue, coords and occurredOn.
    // Any other type sends nothing and leaves pendingCall unchanged.
    switch (record.type) {
      case StatusChange:
        final ChangeJobStatus status = new ChangeJobStatus(record.statusValue, coords, record.occurredOn);
        pendingCall = jobsApi.changeJobStatus(workRecord.getId(), workRecord.getWorkType(),
            new ArrayList<ChangeJobStatus>(Collections.singleton(status)),
            callback);
        break;
      case Travel:
        pendingCall = jobsApi.setJobTravelStatus(workRecord.getId(), workRecord.getWorkType(),
            buildTravelStatus(record, coords),
            callback);
        break;
      case Pause:
        pendingCall = jobsApi.setJobPauseStatus(workRecord.getId(), workRecord.getWorkType(),
            buildPauseStatus(record, coords),
            callback);
        break;
      default:
        break;
    }
  }

  private void updateJobStatus(final Status status) {
    // Looks the record up by currentRecord's pk, not by a parameter. If no record is found, the
    // update is skipped without error.
    final JobDetailsRecord record = statusDao.findByPk(currentRecord.getPk());

    if (record != null) {
      record.setStatus(status);
      statusDao.save(record);
    }
  }

  private void updateWorkRecord(final Status status, WorkRecord record) {
    record.setStatus(status);
    final List<WorkRecord> updateList = new ArrayList<WorkRecord>(1);
    updateList.add(record);
    workRecordDao.saveAll(updateList);
  }

  private void applyPauseState(final WorkRecord record, final JobDetailsStatusUpdatesRecord pausedState) {
    // paused is true only when statusValue equals the ordinal of PauseState.Paused. Any other
    // value, such as another state's ordinal, clears the flag.
    final boolean paused = pausedState.statusValue == StatusEvent.PauseState.Paused.ordinal();
    record.setPaused(paused);
    workRecordDao.saveAll(Collections.singletonList(record));
  }

  private List<SetJobPauseStatus> buildPauseStatus(JobDetailsStatusUpdatesRecord record,
                                                   Coordinates coordinates) {
    final SetJobPauseStatus issue = new SetJobPauseStatus(record.statusValue, coordinates,
        record.occurredOn);
    return new ArrayList<SetJobPauseStatus>(Collections.singleton(issue));
  }

  @Override
  public void inject(ThorApplication app) {
    JobServiceInjector.JobServiceInjectorHolder.get(app.getComponent()).inject(this);
  }
}
