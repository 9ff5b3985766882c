/*
 * Drives a clock-in/clock-out screen. It holds the chosen time in calendar and uses isEditing to
 * tell clock-in mode (true, start labels) from clock-out mode (false, end labels), after asking
 * the gateway whether the user is clocked out. Picker results go onto a clone of calendar and are
 * stored only after a range check and a not-before check against the active record's time.
 * onLocationUpdated saves the chosen time with the location and finishes the view with a result
 * code. attachView must run first, because every view call is null-safe and silently skipped
 * without a view.
 */
package clockout

import android.location.Location
import app.clockinout.ClockInOutActions
import app.platform.ActivityUtils
import app.platform.DateUtils
import clockinout.bridge.ClockInOutView
import com.briratro.mobile.work.R
import java.util.Calendar
import java.util.Date

class ClockOutPresenter(private val clockInOutGateway: ClockInOutActions) : ClockOutController {

    private var view: ClockInOutView? = null
    private var calendar = Calendar.getInstance()
    private var timeChanged = false
    /**
     * Starts true, so the screen acts as clock-in until requestConfirmation finds an open record.
     */
    private var isEditing = true
    /**
     * Time of the active record: null until refreshView runs, and used as the lower bound in the
     * isNotBefore checks.
     */
    private var recordTime: Date? = null

    override fun requestConfirmation() {
        // Not clocked out means a record is open, so the screen switches to clock-out mode.
        // Otherwise the current calendar is shown as the start time.
        clockInOutGateway.isClockedOut { isClockedOut ->
            if (!isClockedOut) {
                this@ClockOutPresenter.setEditing(false)
                refreshView()
            } else {
                showDateLabels(calendar.time)
            }
        }
    }

    private fun refreshView() {
        val clockInOut = clockInOutGateway.getActiveRecord()
        this.recordTime = clockInOut?.dateTime

        view?.setTitleText(R.string.title_activity_clock_out)
        view?.showDetails()
        view?.disableEditing()
        // Falls back to the current moment when the gateway returns no active record.
        showDateLabels(this.recordTime ?: Date())
        showTimeLabels(calendar.time)
    }

    override fun showStartTime(calendar: Calendar) {
        view?.showDatePicker(calendar)
    }

    override fun showNewTime(calendar: Calendar) {
        view?.showTimePicker(calendar)
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        // Works on a clone so rejected input leaves calendar untouched. Setting 9:30 on a calendar
        // holding 3 March 08:00 gives 3 March 09:30, with the date kept.
        val newDate = calendar.clone() as Calendar
        newDate.set(Calendar.HOUR_OF_DAY, hour)
        newDate.set(Calendar.MINUTE, minute)
        applyNewTime(newDate)
    }

    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val newDate = calendar.clone() as Calendar
        newDate.set(Calendar.YEAR, year)
        newDate.set(Calendar.MONTH, month)
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        applyNewTime(newDate)
    }

    private fun applyNewTime(newDate: Calendar) {
        // The range check comes before the not-before check. Each failure shows its own error and
        // leaves both calendar and timeChanged unchanged.
        if (ActivityUtils.isWithinAllowedRange(newDate.time)) {
            if (ActivityUtils.isNotBefore(this.recordTime, newDate.time)) {
                timeChanged = true
                this@ClockOutPresenter.calendar = newDate
                if (isEditing) {
                    showDateLabels(newDate.time)
                } else {
                    showTimeLabels(newDate.time)
                }
            } else {
                view?.showInvalidTimeError()
            }
        } else {
            view?.showTimeRangeError(isEditing)
        }
    }

    override fun onDone() {
        // timeChanged is set only by accepted picker input, so untouched screens close without a
        // warning.
        if (timeChanged) {
            view?.showCloseWarning()
        } else {
            view?.close()
        }
    }

    override fun onLocationUpdated(location: Location?) {
        // A missing location is saved as coordinates 0.0, 0.0.
        val latitude = location?.latitude ?: 0.0
        val longitude = location?.longitude ?: 0.0
        if (isEditing) {
            clockInOutGateway.clockIn(this@ClockOutPresenter.calendar.time, latitude, longitude)
            // 1 marks a saved clock-in, 2 a saved clock-out
            view?.finishWithResult(1)
        } else {
            // The check is repeated at save time. On failure nothing is written to the gateway and
            // the view stays open.
            if (ActivityUtils.isNotBefore(this@ClockOutPresenter.recordTime, this@ClockOutPresenter.calendar.time)) {
                clockInOutGateway.clockOut(this@ClockOutPresenter.calendar.time, latitude, longitude)
                view?.finishWithResult(2)
            } else {
                view?.showInvalidTimeError()
            }
        }
    }

    override fun attachView(view: ClockInOutView) {
        this.view = view
    }

    /**
     * Returns the live instance, so mutating it changes the presenter's chosen time.
     */
    fun getCalendar(): Calendar = calendar

    fun setEditing(editing: Boolean) {
        this.isEditing = editing
    }

    private fun showDateLabels(date: Date) {
        view?.setStartDateText(DateUtils.formatDate(date))
        view?.setStartTimeText(DateUtils.formatTime(date))
    }

    private fun showTimeLabels(date: Date) {
        view?.setEndDateText(DateUtils.formatDate(date))
        view?.setEndTimeText(DateUtils.formatTime(date))
    }
}
