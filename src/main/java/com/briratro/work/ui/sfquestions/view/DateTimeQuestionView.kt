/*
 * Lets the user pick a date and a time through the platform picker dialogs, keeping the chosen
 * moment in one shared `Calendar` that both pickers read and write. Binding copies the question's
 * date into the calendar and the two text fields, and enables next only when a date exists. Each
 * picker callback changes only its own calendar fields, then `notifyDateTimeChanged` reports the
 * whole calendar time, refreshes both fields and enables next. With no bound date, the pickers
 * open on the calendar's creation-time value.
 */
package com.briratro.work.ui.sfquestions.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import com.briratro.mobile.work.R
import app.questions.DateQuestion
import app.platform.DateUtils
import java.util.Calendar
import java.util.Date

internal class DateTimeQuestionView(context: Context) : AbstractQuestionView<DateQuestion>(context), NextButtonVisibility {

    private lateinit var dateView: EditText
    private lateinit var timeView: EditText
    /**
     * The date picker overwrites only year, month and day, and the time picker only hour and
     * minute. Seconds and milliseconds therefore carry over from whatever the calendar last held.
     */
    val calendar: Calendar = Calendar.getInstance()

    override fun initListeners() {
        dateView = findViewById(R.id.sf_question_date)
        dateView.setOnClickListener { showDatePicker() }

        timeView = findViewById(R.id.sf_question_time)
        timeView.setOnClickListener { showTimePicker() }

        findViewById<View>(R.id.question_next).setOnClickListener { onNextClicked() }
    }

    override fun bindQuestion(question: DateQuestion) {
        // When the question has no date, the calendar and the text fields are left as they are.
        question.date?.let {
            calendar.time = it
            showDateTime(calendar.time)
        }

        findViewById<View>(R.id.question_next).isEnabled = question.date != null
    }

    private fun showDatePicker() {
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            // The picker's month is zero-based, like `Calendar.MONTH`, so it is stored without
            // adjustment.
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            notifyDateTimeChanged()
        }

        val datePickerDialog = DatePickerDialog(context,
                R.style.date_time_picker_dialog_style,
                onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.show()
    }

    private fun showTimePicker() {
        val onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            notifyDateTimeChanged()
        }

        val timePickerDialog = TimePickerDialog(context,
                R.style.date_time_picker_dialog_style,
                onTimeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false)

        timePickerDialog.show()
    }

    private fun notifyDateTimeChanged() {
        actionListener?.onDateChanged(questionId, calendar.time)
        showDateTime(calendar.time)
        // Any confirmed picker leaves a full date in the calendar, so next is enabled
        // unconditionally here.
        findViewById<View>(R.id.question_next).isEnabled = true
    }

    private fun showDateTime(date: Date) {
        dateView.setText(DateUtils.formatDate(date))
        timeView.setText(DateUtils.formatTime(date))
    }

    override val contentView: Int get() {
        return R.layout.sf_questions_item_view_datetime
    }

    override fun show() {
        findViewById<View>(R.id.question_next).visibility = View.VISIBLE
    }

    override fun hide() {
        findViewById<View>(R.id.question_next).visibility = View.GONE
    }

    private fun onNextClicked() {
        // Next clicks are ignored until a view model has been bound.
        if (viewModel != null) {
            nextButtonClickListener()
        }
    }

}
