/*
 * Applies a server clock-in/out sync response to local storage. When the user is clocked in, the
 * latest stored record is replaced by one built from the response; otherwise that record is only
 * deleted. In both cases a ClockInOutRefreshedEvent is posted afterwards.
 */
package app.clockinout

import app.events.AppEventBus
import events.ClockInOutRefreshedEvent
import app.util2.Logger2 as Logger
import app.work.repository.ClockInOutRepository
import com.briratro.work.data.model.ClockInOutSyncResponse
import com.briratro.work.data.record.clockinout.ClockInOutFactory
import com.briratro.work.data.record.clockinout.ClockInOutTypeEnum

class ClockInOutRefresher(private val repository: ClockInOutRepository, private val eventBus: AppEventBus) {

    private fun saveClockedInRecord(clockInOutResponse: ClockInOutSyncResponse) {
        deleteCurrentRecord()
        // If the response has no clockIn, the latest record is still deleted and nothing replaces
        // it.
        clockInOutResponse.clockIn?.let { clockInDTO ->
            val ciCoRecord = ClockInOutFactory().convert(clockInDTO, ClockInOutTypeEnum.CLOCK_IN).apply {
                this.isSynced = true
                // The converted CLOCK_IN record is flagged as synced and takes the response's
                // clockInOutId as its clockingOutId.
                this.clockingOutId = clockInOutResponse.clockInOutId
            }
            repository.save(ciCoRecord)
        }
    }

    private fun clearRecord() = deleteCurrentRecord()

    fun onRefreshResponse(clockInOutResponse: ClockInOutSyncResponse) {
        if (clockInOutResponse.isClockedIn) {
            Logger.debug("CiCoRefresh", "User is clocked in")
            saveClockedInRecord(clockInOutResponse)
        } else {
            Logger.debug("CiCoRefresh", "User is clocked out")
            clearRecord()
        }
        notifyRefreshed()
    }

    private fun notifyRefreshed() {
        Logger.debug("CiCoRefresh", "CiCo refreshed successfully")
        eventBus.post(ClockInOutRefreshedEvent())
    }

    private fun deleteCurrentRecord() {
        // Only the single latest record is removed; older records stay.
        repository.getLatest()?.let {
            repository.delete(it)
        }
    }
}
