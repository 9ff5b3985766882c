/*
 * Sends stored clock-in and clock-out records to the server and reconciles local storage with the
 * reply. n loads the records for the ids given to the constructor, has the request factory build
 * one request from them, and passes that request to the service with a callback from
 * createCallback. On success the callback either deletes both records or marks the clock-in record
 * synced and saves it; on failure it records the error category through setError. s stops retrying
 * for three error categories, and m deletes whatever records the two ids still point to. inject
 * fills the three transient injected fields.
 */
package app.jobs

import app.callback2.ResultCallback
import app.di4.JobServiceInjector
import app.error.ErrorCategory
import app.util2.Logger2
import app.work.repository.ClockInOutRepository
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.ClockInOutRequest
import com.briratro.work.data.record.clockinout.ClockInOutRecord
import com.briratro.work.data.record.clockinout.ClockInOutRequestFactory
import com.briratro.work.network.error.NetworkException
import d1.o_2
import d1.q_2
import javax.inject.Inject
import retrofit2.Response
import work.api.ClockInOutRepository as WorkClockInOutRepository

class ClockInOutJob(private val clockInRecordId: Long?, private val clockOutRecordId: Long?): BaseJob(o_2(2).h(TAG).k().j()) {

    @Transient @Inject lateinit var clockInOutRepository: ClockInOutRepository
    @Transient @Inject lateinit var clockInOutRequestFactory: ClockInOutRequestFactory
    @Transient @Inject lateinit var clockInOutService: WorkClockInOutRepository

    @Throws(NetworkException::class)
    override fun n() {

        // A null id skips the repository lookup and yields a null record, which is then passed to
        // the factory as it is.
        val clockInNotSynced = if (clockInRecordId != null) clockInOutRepository.findById(clockInRecordId) else null
        val clockOutNotSynced = if (clockOutRecordId != null) clockInOutRepository.findById(clockOutRecordId) else null

        var request = clockInOutRequestFactory.createRequest(clockInNotSynced, clockOutNotSynced)

        clockInOutService.clockInOut(request, createCallback(clockInNotSynced!!, clockOutNotSynced))

        // This comes after the service call, which is where the callback may call setError.
        throwPendingError()
    }

    public override fun s(throwable: Throwable, attemptsSoFar: Int, maxAttempts: Int): q_2 {
        val errorCategory = ErrorCategory.fromThrowable(throwable)
        // NOT_FOUND, ERROR_WITH_MESSAGE and BAD_REQUEST return q_2.f; every other category,
        // including SERVER_ERROR, falls through to baseRetry.
        if (isNonRetryable(errorCategory)) {
            return q_2.f
        }

        return baseRetry
    }

    fun createCallback(clockInToSync: ClockInOutRecord,
                       clockOutToSync: ClockInOutRecord?): ResultCallback<Response<ClockInOutRequest>> {
        return object : ResultCallback<Response<ClockInOutRequest>> {
            override fun onSuccess(message: String?, response: Response<ClockInOutRequest>?) {
                // A null response or a null body ends the callback without touching local records,
                // so nothing is deleted or saved.
                if (response == null) return
                val updatedModel = response.body() ?: return
                // With a clock-out record, both records are deleted. Only the clock-in-only path
                // marks the record synced and takes the server id.
                if (clockOutToSync != null) {
                    deleteSyncedRecords( clockInToSync, clockOutToSync)
                } else {
                    applyRequestResult(clockInToSync, updatedModel)
                }
            }

            override fun onFailure(message: String?, errorCategory: ErrorCategory?) {
                // Both arguments are asserted non-null before being handed on; onRequestError logs
                // only SERVER_ERROR but records every category through setError.
                onRequestError(message!!, errorCategory!!)
            }
        }
    }

    private fun isNonRetryable(category: ErrorCategory): Boolean {
        return category === ErrorCategory.NOT_FOUND
                || category === ErrorCategory.ERROR_WITH_MESSAGE
                || category === ErrorCategory.BAD_REQUEST
    }

    private fun onRequestError(message: String, errorCategory: ErrorCategory) {
        if (errorCategory === ErrorCategory.SERVER_ERROR) {
            Logger2.helper.log(JOB_NAME, "Server error: $message")
        }
        setError(errorCategory)
    }

    private fun applyRequestResult(record: ClockInOutRecord, request: ClockInOutRequest) {
        record.isSynced = true
        // A null clockInOutId keeps the record's existing clockingOutId; the record is saved as
        // synced either way.
        if (request.clockInOutId != null) {
            record.clockingOutId = request.clockInOutId
        }
        clockInOutRepository.save(record)
    }

    private fun deleteSyncedRecords(clockInNotSynced: ClockInOutRecord, clockOutNotSynced: ClockInOutRecord) {
        clockInOutRepository.delete(clockInNotSynced)
        clockInOutRepository.delete(clockOutNotSynced)
    }

    /**
     * Null ids and ids with no stored record are skipped; each remaining record is passed to
     * delete().
     */
    private fun deleteRecords(vararg recordIds: Long?) {
        recordIds.forEach { id ->
            if (id != null) {
                val record = clockInOutRepository.findById(id)
                record?.let { clockInOutRepository.delete(it) }
            }
        }
    }

    /**
     * Both records are looked up again by the constructor ids rather than by the instances loaded
     * in n, so a record that is already gone is skipped.
     */
    public override fun m(attemptsSoFar: Int, throwable: Throwable?) {
        deleteRecords(clockInRecordId, clockOutRecordId)
    }

    override fun l() {}

    override fun inject(thoApplication: ThorApplication?) {
        JobServiceInjector.get(thoApplication?.getAppComponent()).injectClockInOutJob(this)
    }

    companion object {
        private const val JOB_NAME = "ClockInOutJob"
        private const val TAG = "CICO"

        /**
         * Exposes the private JOB_NAME; ClockInOutRefreshJob uses it as the log tag for its server
         * errors.
         */
        fun getJobName(): String {
            return JOB_NAME
        }
    }
}
