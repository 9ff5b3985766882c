package app.clockinout

/**
 * Scheduler for ClockOut operations.
 */
interface ClockOutScheduler {
    /**
     * Both ids are needed: the open clock-in and the clock-out that closes it.
     */
    fun scheduleClockOut(clockInRecordId: Long, clockOutRecordId: Long)
}
