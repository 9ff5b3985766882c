/*
 * Syncs one signature update row. n() loads the row named by the FileUpdateInfo, marks it
 * IN_SYNCING and saves it, then calls fetchJobSignature with a file name from SignatureFileNamer.
 * The callback attaches the returned Signature on success or records the error category on
 * failure, and throwPendingError raises that category. s() returns d1.q_2.f for NOT_FOUND and a
 * createRetryPolicy value otherwise.
 */
package app.jobs;

import app.callback2.ResultCallback;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.di4.JobServiceInjector;
import app.keys.CacheKey;
import app.sync.FileUpdateInfo;
import app.sync.SignatureFileNamer;
import app.error.ErrorCategory;
import app.util2.Logger2;
import app.work.repository.WorkRecordRepository;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;
import retrofit2.Response;
import work.api.JobService;

public class SignatureUpdateJob extends BaseJob {

  private static final String LOG_TAG = SignatureUpdateJob.class.getSimpleName();
  /**
   * Unlike the injected services this field is not transient. Only its update id, work id and work
   * type are read here.
   */
  private final FileUpdateInfo signatureRequest;
  transient JobService signatureService;
  transient ae.c_2 bus;
  transient JobDetailsSignatureUpdatesDao signatureDao;
  transient WorkRecordRepository recordUpdater;
  transient SignatureFileNamer signatureMapper;

  public SignatureUpdateJob(FileUpdateInfo signatureInfo) {
    super(new d1.o_2(2)
        .h("update_file")
        .k()
        .j());
    signatureRequest = signatureInfo;
  }

  @Override
  protected void m(int count, Throwable cause) {
    // Re-reads the row by update id; a missing row is skipped, and an existing one is passed to
    // insert.
    JobDetailsSignatureUpdatesRecord recordMaybe = signatureDao.getById(signatureRequest.getUpdateId());
    if (recordMaybe != null) {
      signatureDao.insert(recordMaybe);
    }
  }

  @Override
  public void n() throws Exception {
    final JobDetailsSignatureUpdatesRecord record = signatureDao.getById(signatureRequest.getUpdateId());
    // If the row is already gone there is nothing to sync, so the method returns without calling
    // the service or throwing.
    if (record == null) {
      return;
    }

    record.setUpdateSyncStatus(UpdateSyncStatus.IN_SYNCING);

    // The row is saved before the service call, so the IN_SYNCING status is stored even if the
    // call fails.
    signatureDao.save(record);

    signatureService.fetchJobSignature(signatureRequest.getWorkId(), signatureRequest.getWorkType(),
        signatureMapper.buildFileName(record.getSignedBy(), record.getUri()),
        record.getSignedBy(),
        record.getUri(),
        buildCallback(record));

    // Throws a NetworkException only if onFailure has already called setError.
    throwPendingError();
  }

  @Override
  protected d1.q_2 s(Throwable throwable, int count, int maxRunCount) {
    if (ErrorCategory.fromThrowable(throwable) == ErrorCategory.NOT_FOUND) {
      return d1.q_2.f;
    }
    return createRetryPolicy();
  }

  @Override
  public void l() {

  }

  static String getTag() {
    return LOG_TAG;
  }

  private ResultCallback<Response<Signature>> buildCallback(final JobDetailsSignatureUpdatesRecord record) {
    return new ResultCallback<Response<Signature>>() {
      @Override
      public void onSuccess(String tag, Response<Signature> response) {
        signatureDao.attachSignature(record, response.body());
      }

      @Override
      public void onFailure(String tag, ErrorCategory category) {

        switch (category) {
          // NOT_FOUND posts a CacheKey built from the row's job pk through bus.j, and SERVER_ERROR
          // only logs the tag. Every category still reaches setError below.
          case NOT_FOUND:
            final String key = record.getJobPk();
            bus.j(new CacheKey(key, category));
            break;
          case SERVER_ERROR:
            Logger2.debug(LOG_TAG, "Server error: " + tag);
            break;
          default:
            break;
        }
        setError(category);
      }
    };
  }

  @Override
  public void inject(ThorApplication app) {
    JobServiceInjector.JobServiceInjectorHolder.get(app.getComponent()).inject(this);
  }
}
