/*
 * Implements ClockInOutActions by building records with ClockInOutFactory, saving them in the
 * repository and passing their ids to the clock-in or clock-out scheduler. The log methods only
 * forward string resource ids to the EventListener. A clock-out needs an active record, and that
 * record's id is scheduled together with the new clock-out record's id.
 */
package app.clockinout

import app.analytics.EventListener
import app.work.repository.ClockInOutRepository
import com.briratro.mobile.work.R
import com.briratro.work.data.record.clockinout.ClockInOutFactory
import java.util.Date

class ClockInOutController(
    private val repository: ClockInOutRepository,
    private val clockInOutFactory: ClockInOutFactory,
    private val clockInUseCase: ClockInScheduler,
    private val clockOutUseCase: ClockOutScheduler,
    private val analyticsAdapter: EventListener
) : ClockInOutActions {
    override fun clockIn(date: Date, latitude: Double, longitude: Double) {
        var ciCoRecord = clockInOutFactory.createClockIn(date, latitude, longitude)
        repository.save(ciCoRecord)
        // The record is saved before its id is passed to the scheduler.
        clockInUseCase.scheduleClockIn(ciCoRecord.id)
    }

    override fun clockOut(date: Date, latitude: Double, longitude: Double) {
        val currentRecord = repository.getActive()
        // Without an active record the call does nothing: no record is saved and no job is
        // scheduled.
        if (currentRecord != null) {
            val ciCoRecord = clockInOutFactory.createClockOut(date, latitude, longitude)
            repository.save(ciCoRecord)
            clockOutUseCase.scheduleClockOut(currentRecord.id, ciCoRecord.id)
        }
    }

    override fun isClockedOut(listener: (Boolean) -> Unit) {
        val record = repository.getLatest()
        // When there is no latest record, the user counts as clocked out. Otherwise the latest
        // record's type decides, and a null type makes !! throw.
        listener(if (record != null) record.type!!.isClockOut else true)
    }

    override fun getActiveRecord() = repository.getActive()

    /**
     * Each log method passes the same active-work path resource and its own event resource to
     * onResize.
     */
    override fun logClockIn() = analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_cico_clock_in_event)
    override fun logClockInCancel() = analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_cico_clock_in_cancel_event)
    override fun logClockInEdit() = analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_cico_clock_in_edit_event)
    override fun logClockOut() = analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_cico_clock_out_event)
    override fun logClockOutCancel() = analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_cico_clock_out_cancel_event)
    override fun logClockOutEdit() = analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_cico_clock_out_edit_event)
}
