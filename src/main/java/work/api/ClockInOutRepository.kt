package work.api

import app.callback2.ResultCallback
import com.briratro.work.data.model.ClockInOutRequest
import com.briratro.work.data.model.ClockInOutSyncResponse
import retrofit2.Response

/**
 * Clock-in/out calls: posting a clock-in/out, and reading the clocked-in state from the field user
 * settings.
 */
interface ClockInOutRepository {
    fun clockInOut(request: ClockInOutRequest, listener: ResultCallback<Response<ClockInOutRequest>>)

    fun syncSettings(listener: ResultCallback<ClockInOutSyncResponse>)
}
