package clockinout.bridge

import java.util.Calendar

/**
 * The clock-in/out screen as ClockOutPresenter drives it. The start fields hold the clock-in time,
 * the end fields the clock-out time.
 */
interface ClockInOutView {

    fun setTitleText(titleRes: Int)

    fun setStartDateText(text: String)

    fun setStartTimeText(text: String)

    fun setEndDateText(text: String)

    fun setEndTimeText(text: String)

    fun showDatePicker(calendar: Calendar)

    fun showTimePicker(calendar: Calendar)

    fun showDetails()

    fun disableEditing()

    fun setLoading(loading: Boolean)

    fun hideKeyboard()

    fun showCloseWarning()

    fun close()

    fun finishWithResult(resultCode: Int)

    /**
     * A refused time leaves the fields as they were; the screen says why.
     */
    fun showInvalidTimeError()

    fun showTimeRangeError(isClockIn: Boolean)
}
