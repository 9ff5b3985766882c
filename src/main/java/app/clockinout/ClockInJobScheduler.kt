package app.clockinout

import app.jobs.ClockInOutJob
import sync.Context2

/**
 * Implementation using Context2 to schedule clock-in jobs.
 */
class ClockInJobScheduler(private val jobManager: Context2) : ClockInScheduler {
    override fun scheduleClockIn(recordId: Long) {
        // A null clock-out id marks the queued job as a clock-in.
        jobManager.addJob(ClockInOutJob(recordId, null))
    }
}
