/*
 * Fetches clock-in and clock-out state from the server, but only when local data is in a state
 * that allows it. n first checks shouldRefresh and throws a plain Exception when it fails.
 * Otherwise it calls syncSettings with a callback. That callback hands a non-null response to a
 * new ClockInOutRefresher built from the injected repository and event bus, and records failures
 * through setError. s treats the same three error categories as non-retryable as the other jobs
 * here.
 */
package app.jobs

import ae.c_2
import app.callback2.ResultCallback
import app.clockinout.ClockInOutRefresher
import app.di4.JobServiceInjector
import app.error.ErrorCategory
import app.util2.Logger2
import app.work.repository.ClockInOutRepository
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.ClockInOutSyncResponse
import d1.o_2
import d1.q_2
import javax.inject.Inject
import work.api.ClockInOutRepository as WorkClockInOutRepository

class ClockInOutRefreshJob : BaseJob(o_2(1).h(TAG_REFRESH).k().j()) {

    @Transient @Inject lateinit var repository: ClockInOutRepository
    @Transient @Inject lateinit var service: WorkClockInOutRepository
    @Transient @Inject lateinit var eventBus: c_2

    @Throws(Exception::class)
    override fun n() {
        if (!shouldRefresh()) {
            Logger2.helper.log(TAG_REFRESH, "Waiting for CiCo sync before getting info from the server")
            // The throw ends n before syncSettings is reached, so no request is made while the
            // condition fails.
            throw Exception("Waiting for CiCo sync before getting info from the server")
        }

        Logger2.helper.log(TAG_REFRESH, "Refreshing clock in / clock out info")
        service.syncSettings(createRefreshCallback())

        throwPendingError()
    }

    public override fun s(throwable: Throwable, attemptsSoFar: Int, maxAttempts: Int): q_2 {
        val errorCategory = ErrorCategory.fromThrowable(throwable)
        if (isNonRetryable(errorCategory)) {
            return q_2.f
        }

        return baseRetry
    }

    fun createRefreshCallback(): ResultCallback<ClockInOutSyncResponse> {
        return object : ResultCallback<ClockInOutSyncResponse> {
            override fun onSuccess(message: String?, syncResponse: ClockInOutSyncResponse?) {
                if (syncResponse != null) {
                    val refresher = ClockInOutRefresher(repository, eventBus)
                    refresher.onRefreshResponse(syncResponse)
                }
            }

            override fun onFailure(message: String?, errorCategory: ErrorCategory?) {
                // Both arguments are asserted non-null; only SERVER_ERROR is logged, but every
                // category is recorded through setError.
                onRefreshError(message!!, errorCategory!!)
            }
        }
    }

    private fun onRefreshError(message: String, errorCategory: ErrorCategory) {
        if (errorCategory === ErrorCategory.SERVER_ERROR) {
            // Logs under ClockInOutJob's job name rather than under TAG_REFRESH.
            Logger2.helper.log(ClockInOutJob.getJobName(), "Server error: $message")
        }
        setError(errorCategory)
    }

    private fun shouldRefresh(): Boolean {
        // Example: an empty repository gives true at once. A non-empty one gives true only if
        // isClockedIn is true and the active record is a clock-in. If it reports clocked out, the
        // result is false.
        return isRepositoryEmpty() || (hasUnsyncedRecords() && isLastClockIn())
    }

    private fun hasUnsyncedRecords(): Boolean {
        return repository.isClockedIn()
    }

    private fun isLastClockIn(): Boolean {
        val clockInOut = repository.getActive()
        // A null active record or a null type both count as not a clock-in, so the result is
        // false.
        return clockInOut != null && clockInOut.type?.isClockIn ?: false
    }

    private fun isRepositoryEmpty(): Boolean {
        return repository.isEmpty()
    }

    private fun isNonRetryable(category: ErrorCategory): Boolean {
        return category === ErrorCategory.NOT_FOUND
                || category === ErrorCategory.ERROR_WITH_MESSAGE
                || category === ErrorCategory.BAD_REQUEST
    }

    override fun m(attemptsSoFar: Int, throwable: Throwable?) {}

    override fun l() {}

    override fun inject(thoApplication: ThorApplication?) {
        JobServiceInjector.get(thoApplication?.getAppComponent()).injectClockInOutRefreshJob(this)
    }

    companion object {
        const val TAG_REFRESH = "CiCoRefresh"
    }
}
