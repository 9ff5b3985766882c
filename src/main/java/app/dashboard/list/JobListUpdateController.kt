/*
 * Decides whether a dashboard range needs reloading, using its stored last-update time and a fixed
 * interval, and records the current time once it has been reloaded.
 */
package app.dashboard.list

import app.util2.Logger2
import app.util2.isOlderThan
import com.briratro.work.data.model.DashboardFilter
import java.util.Date
import java.util.concurrent.TimeUnit

class JobListUpdateController(private val rangeUpdateTimeStorage: RangeUpdateTimeStorage) {

    /**
     * TimeUnit.MINUTES.toMillis(2) gives 120000 ms.
     */
    private val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(2)

    /**
     * Passes the stored time for this range, with the interval, to isOlderThan, and logs the
     * result.
     */
    fun isUpdateNeeded(rangeFilter: DashboardFilter) =
            rangeUpdateTimeStorage.getUpdateTime(rangeFilter)
                    .isOlderThan(refreshIntervalMillis)
                    .also {
                        Logger2.debug(TAG, "Checking if $rangeFilter update is needed: $it")
                    }

    fun markUpdated(rangeFilter: DashboardFilter) {
        rangeUpdateTimeStorage.saveUpdateTime(rangeFilter, Date())
    }

    companion object {
        private const val TAG = "JobListUpdateController"
    }
}
