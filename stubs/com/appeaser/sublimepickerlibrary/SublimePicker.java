// Stand-in: SublimePicker's date and time picker view (SublimePicker, served by no registry here): a plain
// DatePicker and TimePicker with OK and Cancel buttons; t = initializePicker.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private SublimeListenerAdapter listener;

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> onCancel());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> onOk());
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(datePicker);
        addView(timePicker);
        addView(buttons);
    }

    /**
     * The options' canPickDateRange is never read, so this stub only ever picks one date, unlike
     * SublimePicker, which lets the user pick a range when that option is set.
     */
    public void t(SublimeOptions options, SublimeListenerAdapter listener) {
        this.listener = listener;
        Calendar date = options.getDate() != null ? options.getDate() : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        Calendar now = Calendar.getInstance();
        timePicker.setIs24HourView(options.is24HourView());
        timePicker.setHour(options.getHourOfDay() >= 0 ? options.getHourOfDay() : now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(options.getMinute() >= 0 ? options.getMinute() : now.get(Calendar.MINUTE));
    }

    private void onOk() {
        if (listener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // This stub always reports DOES_NOT_REPEAT with a null rule, while SublimePicker
            // passes on the recurrence chosen in its recurrence picker when that picker is shown.
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(date), timePicker.getHour(), timePicker.getMinute(),
                    SublimeRecurrencePicker.f_2.DOES_NOT_REPEAT, null);
        }
    }

    private void onCancel() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

}
