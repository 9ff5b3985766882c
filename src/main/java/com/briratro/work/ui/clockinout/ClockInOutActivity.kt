/*
 * Hosts the screen for editing a clock-in or clock-out entry and acts as the passive view of a
 * ClockOutController presenter. onCreate loads the layout, reads an optional Location from the
 * launching intent, attaches itself to the presenter, then wires the toolbar, the save button and
 * the four date and time inputs. Taps are forwarded to the presenter, which calls back through the
 * ClockInOutView methods to fill in text, open pickers, show errors and close. Closing is left to
 * the presenter, because back and the close button both go to onDone.
 */
package com.briratro.work.ui.clockinout

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.base.ui.BaseActivity
import app.di4.ClockInOutComponent.ClockInOutComponentFactory
import app.ids.ViewIds
import app.platform.ActivityUtils
import app.platform.UiUtils
import clockinout.bridge.ClockInOutView
import clockout.ClockOutController
import com.briratro.mobile.work.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ClockInOutActivity : BaseActivity(), ClockInOutView {
    /**
     * Read once in onCreate and handed to the presenter when save is tapped. It stays null if the
     * intent has no extras or no such key, and a value of another type makes the cast throw.
     */
    private var location: Location? = null

    /**
     * Set through setupViews. Reading it before injection throws
     * UninitializedPropertyAccessException, so injection has to have happened by the time onCreate
     * attaches the view.
     */
    @Inject
    lateinit var presenter: ClockOutController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_in_out)
        location = intent.extras?.get("location_tag") as Location?
        presenter.attachView(this)
        setupToolbar()
        setupButton()
        initContent()
    }

    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun setLoading(loading: Boolean) {
        ActivityUtils.setLoading(this, loading)
    }

    override fun setEndDateText(text: String) {
        findViewById<EditText>(ViewIds.endDateInput).setText(text)
    }

    override fun showTimePicker(calendar: Calendar) {
        // The picker opens on the calendar's hour and minute in 12-hour mode (the final false),
        // and the chosen values go to the presenter through createTimeSetListener.
        val timePickerDialog = with(calendar) {
            TimePickerDialog(this@ClockInOutActivity,
                    R.style.date_time_picker_dialog_style,
                    createTimeSetListener(),
                    get(Calendar.HOUR_OF_DAY),
                    get(Calendar.MINUTE),
                    false)
        }

        timePickerDialog.show()
    }

    private fun createTimeSetListener(): TimePickerDialog.OnTimeSetListener {
        return TimePickerDialog.OnTimeSetListener { _, hour, minute -> presenter.onTimeSet(hour, minute) }
    }

    override fun close() {
        finish()
    }

    override fun showDetails() {
        findViewById<Group>(ViewIds.detailsGroup).visibility = View.VISIBLE
    }

    /**
     * Does not call super, so back never finishes the activity by itself; the presenter decides
     * whether to warn, close or finish with a result.
     */
    override fun onBackPressed() {
        presenter.onDone()
    }

    override fun setupViews() {
        val graph = thorApp.appComponent

        ClockInOutComponentFactory
                .build(graph)
                .inject(this)
    }

    companion object {}

    override fun setStartDateText(text: String) {
        findViewById<EditText>(ViewIds.startDateInput).setText(text)
    }

    override fun setOfflineMode(offline: Boolean) {
        val colorId = if (offline) R.color.offline_status_bar_color else R.color.edit_clock_in_out_status_color
        setStatusBarColorRes(colorId)
    }

    override fun showDatePicker(calendar: Calendar) {
        val datePickerDialog = with(calendar) {
            DatePickerDialog(this@ClockInOutActivity,
                    R.style.date_time_picker_dialog_style,
                    createDateSetListener(),
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH))
        }

        // Caps selection at the current moment, so no future day can be picked. Calendar.MONTH is
        // zero-based and so is DatePicker, so March arrives at onDateSet as 2.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    private fun createDateSetListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, month, day -> presenter.onDateSet(year, month, day) }
    }

    override fun setStartTimeText(text: String) {
        findViewById<EditText>(ViewIds.startTimeInput).setText(text)
    }

    override fun setTitleText(titleRes: Int) {
        findViewById<TextView>(ViewIds.clockInOutTitle).setText(titleRes)
    }

    private fun initContent() {
        // Asks the presenter for confirmation first, then shares one Calendar, created at the
        // current time, across all four inputs, so anything the presenter writes into it carries
        // over to the next tap.
        presenter.requestConfirmation()
        val calendar = Calendar.getInstance()
        setupDateClicks(calendar)
        setupTimeClicks(calendar)
    }

    private fun setupDateClicks(calendar: Calendar) {
        findViewById<EditText>(ViewIds.startDateInput).setOnClickListener { presenter.showStartTime(calendar) }
        findViewById<EditText>(ViewIds.startTimeInput).setOnClickListener { presenter.showNewTime(calendar) }
    }

    private fun setupTimeClicks(calendar: Calendar) {
        findViewById<EditText>(ViewIds.endDateInput).setOnClickListener { presenter.showStartTime(calendar) }
        findViewById<EditText>(ViewIds.endTimeInput).setOnClickListener { presenter.showNewTime(calendar) }
    }

    private fun setupButton() {
        // Save hands over the location captured in onCreate, which may be null.
        findViewById<Button>(ViewIds.saveButton).setOnClickListener { presenter.onLocationUpdated(location) }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.clockInOutToolbar))
        findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener { presenter.onDone() }
    }

    override fun disableEditing() {
        // Only the start inputs are locked; the end date and time stay editable.
        findViewById<EditText>(ViewIds.startDateInput).isEnabled = false
        findViewById<EditText>(ViewIds.startTimeInput).isEnabled = false
    }

    override fun showCloseWarning() {
        // Discard finishes the screen through close() without setting a result, while cancel only
        // dismisses the dialog and keeps the edits.
        AlertDialog.Builder(this)
                .setMessage(R.string.clock_in_out_edit_close_warning_message)
                .setPositiveButton(R.string.clock_in_out_edit_close_warning_discard) { dialogInterface, _ ->
                    close()
                }
                .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
    }

    override fun setEndTimeText(text: String) {
        findViewById<EditText>(ViewIds.endTimeInput).setText(text)
    }

    override fun showInvalidTimeError() {
        UiUtils.makeSnackbar(findViewById(android.R.id.content), R.string.clock_in_out_invalid_time).show()
    }

    override fun showTimeRangeError(isClockIn: Boolean) {
        // Both wordings of the range error go to a snackbar anchored on the window's content root.
        val messageRes = if (isClockIn) R.string.clock_in_time_range_error else R.string.clock_out_time_range_error
        UiUtils.makeSnackbar(findViewById(android.R.id.content), messageRes).show()
    }

    override fun hideKeyboard() {
        ActivityUtils.hideKeyboard(this)
    }
}
