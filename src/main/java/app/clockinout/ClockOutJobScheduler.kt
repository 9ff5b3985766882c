/*
 * Schedules a clock-out by adding one ClockInOutJob that carries both the clock-in record id and
 * the clock-out record id.
 */
package app.clockinout

import app.jobs.ClockInOutJob
import sync.Context2

/**
 * Implementation using Context2 to schedule clock-out jobs.
 */
class ClockOutJobScheduler(private val jobManager: Context2) : ClockOutScheduler {
    override fun scheduleClockOut(clockInRecordId: Long, clockOutRecordId: Long) {
        jobManager.addJob(ClockInOutJob(clockInRecordId, clockOutRecordId))
    }
}
