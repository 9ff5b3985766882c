package app.clockinout

/**
 * Scheduler for ClockIn operations.
 */
interface ClockInScheduler {
    /**
     * Queues the clock-in for the record with this id.
     */
    fun scheduleClockIn(recordId: Long)
}
