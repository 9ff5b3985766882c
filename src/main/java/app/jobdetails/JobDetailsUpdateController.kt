/*
 * Decides when the job details screen should reload and records that it has. A reload is due when
 * the stored last-update time is older than two minutes or the range store is not yet updated.
 * markJobDetailsUpdated resets both inputs: it stamps the current time and lets the range store
 * mark itself updated.
 */
package app.jobdetails

import app.rangeupdate.LastUpdateStore
import app.rangeupdate.RangeUpdateStore
import app.util2.isOlderThan
import app.util2.Logger2
import com.briratro.work.data.model.DashboardFilter
import java.util.Date
import java.util.concurrent.TimeUnit

class JobDetailsUpdateController(
        private val updateTimeStorage: LastUpdateStore,
        private val rangeUpdateStorage: RangeUpdateStore
) {

    companion object {
        private const val TAG = "JobDetailsUpdateController"
    }

    /**
     * 2 minutes, which is 120000 ms.
     */
    private val updateIntervalMillis = TimeUnit.MINUTES.toMillis(2)

    /**
     * Returns lastUpdate.isOlderThan(interval), with interval in milliseconds.
     */
    fun isUpdatedWithin(lastUpdate: Date, interval: Long): Boolean {
        return lastUpdate.isOlderThan(interval)
    }

    /**
     * Determines whether the Job Details screen should be updated:
     * * after the update interval has passed since the last update
     * * when a range update is pending
     */
    fun shouldUpdateJobDetails(): Boolean {
        // True when isOlderThan reports the stored time older than 120000 ms; a time three minutes
        // back gives true.
        val updatePerformed = isUpdatedWithin(updateTimeStorage.lastUpdate, updateIntervalMillis)
        val rangeUpdatePerformed = isRangeUpdatePending()

        val shouldUpdate = updatePerformed || rangeUpdatePerformed
        Logger2.debug(TAG, "Should update job details? Time: $updatePerformed Range: $rangeUpdatePerformed")
        return shouldUpdate
    }

    fun markJobDetailsUpdated() {
        updateTimeStorage.lastUpdate = Date()
        // Whether the range store changes state depends on its own readiness check, so a pending
        // range can stay pending after this call.
        rangeUpdateStorage.markUpdatedIfReady()
    }

    fun saveRangeFilter(rangeFilter: DashboardFilter) {
        rangeUpdateStorage.setRangeDownloaded(rangeFilter)
    }

    /**
     * Negates isAlreadyUpdated, so a store that is not yet updated keeps shouldUpdateJobDetails
     * true.
     */
    fun isRangeUpdatePending() = !rangeUpdateStorage.isAlreadyUpdated()

}
