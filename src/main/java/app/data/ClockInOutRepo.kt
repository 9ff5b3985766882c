/*
 * Posts clock-in/out events and reads back the user's clock-in/out state. Both public calls first
 * pass the listener to SessionStore.hasPendingCall, and when it returns false they do nothing and
 * the listener is never called. Posting hands the result to a GenericSubscriber. The settings read
 * maps a FieldUserSettings body into a ClockInOutSyncResponse or reports a failure.
 */
package app.data

import app.api.WorkApi
import app.callback2.GenericSubscriber
import app.callback2.ResultCallback
import app.error.ErrorCategory
import app.scheduler.Scheduler
import com.briratro.work.data.model.ClockInOutRequest
import com.briratro.work.data.model.ClockInOutSyncResponse
import com.briratro.work.data.model.FieldUserSettings
import retrofit2.HttpException
import retrofit2.Response
import work.api.ClockInOutRepository
import work.api.SessionStore

class ClockInOutRepo(
    private val scheduler: Scheduler,
    private val networkBase: SessionStore,
    private val apiInterface: WorkApi
) : ClockInOutRepository {

    override fun clockInOut(request: ClockInOutRequest, listener: ResultCallback<Response<ClockInOutRequest>>) {
        if (networkBase.hasPendingCall(listener)) {
            sendClockInOut(request, listener)
        }
    }

    override fun syncSettings(listener: ResultCallback<ClockInOutSyncResponse>) {
        if (networkBase.hasPendingCall(listener)) {
            fetchSettings(listener)
        }
    }

    private fun sendClockInOut(request: ClockInOutRequest, listener: ResultCallback<Response<ClockInOutRequest>>) {
        apiInterface.clockInOut(networkBase.getUserId(), request)
            .subscribe(GenericSubscriber("Post CiCo", listener, false))
    }

    private fun fetchSettings(listener: ResultCallback<ClockInOutSyncResponse>) {
        // Because the call yields a Retrofit Response, error statuses arrive in the success
        // branch, so the null-body check in processSettingsBody decides the outcome; the error
        // branch only sees transport or parsing failures.
        apiInterface.getFieldUserSettings(networkBase.getUserId()).subscribe(
            { relocate(it, listener) },
            { cry(it, listener) }
        )
    }

    /**
     * Only forwards to processSettingsBody.
     */
    private fun relocate(response: Response<FieldUserSettings>, listener: ResultCallback<ClockInOutSyncResponse>) {
        processSettingsBody(response, listener)
    }

    /**
     * Builds ClockInOutSyncResponse from the clocked-in flag, the clock-in/out id and the clock-in
     * value. A null body (an error status) is reported as a failure, categorised by its status.
     */
    private fun processSettingsBody(response: Response<FieldUserSettings>, listener: ResultCallback<ClockInOutSyncResponse>) {
        val settings = response.body()
        if (settings != null) {
            listener.onSuccess("Success syncing CiCo",
                ClockInOutSyncResponse(settings.clockedIn, settings.clockInOutId, settings.clockIn))
        } else {
            cry(HttpException(response), listener)
        }
    }

    /**
     * Every failure reaches the listener with the same fixed message. Only the ErrorCategory taken
     * from the exception varies, for example one derived from an HttpException built from a
     * non-2xx response.
     */
    private fun cry(exception: Throwable, listener: ResultCallback<ClockInOutSyncResponse>) {
        listener.onFailure("Error syncing CiCo", ErrorCategory.fromThrowable(exception))
    }
}
