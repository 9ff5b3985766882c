/*
 * Lets the user pick a time of day, shows it as 12-hour text, and returns the chosen moment as
 * this activity's result. The time picker reports each change to onTimeChanged, which rebuilds
 * selectedTime and refreshes the label. submitResult checks selectedTime against minDate, then
 * either shows a dialog and stays open or returns the timestamp and finishes. The view fields,
 * title and iconRes must be set before initViews runs, because it reads them all.
 */
package com.briratro.work.ui.details.status;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.briratro.mobile.work.R;

import app.base.ui.BaseActivity;
import app.platform.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DetailsStatusTimeActivity extends BaseActivity implements TimePicker.OnTimeChangedListener {

    TextView timeText;
    TextView titleText;
    ImageView iconView;
    TimePicker timePicker;

    Date minDate;
    Date startDate;
    int iconRes;
    String title;
    private Date selectedTime = new Date();

    @Override
    protected void setupViews() {
    }

    void initViews() {
        // title must be non-null here, and it is upper-cased with the default locale.
        titleText.setText(title.toUpperCase());
        iconView.setImageResource(iconRes);
        // Resets the pick to the current moment each time the views are set up.
        selectedTime = new Date();
        showTime(selectedTime);
        timePicker.setOnTimeChangedListener(this);
    }

    private void showTime(Date date) {
        // "hh:mm a" is a 12-hour clock with an AM/PM marker, so 14:05 shows as "02:05 PM" in an
        // English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        timeText.setText(sdf.format(date));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The calendar starts at the current date and time and only hour and minute are replaced,
        // so the date is today and the seconds stay. Picking 9:30 at 14:05:42 gives today
        // 09:30:42.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        selectedTime = calendar.getTime();
        showTime(selectedTime);
    }

    @Override
    public int getStatusBarColor2() {
        return R.color.heather_blue_dark;
    }

    public void close() {
        finish();
    }

    private boolean validateTime() {
        // A null minDate means there is no lower bound.
        if (minDate != null && selectedTime != null) {
            // Returning false after the dialog keeps the activity open so the user can pick again.
            if (selectedTime.before(minDate)) {
                new AlertDialog.Builder(this, R.style.ThorDialog)
                        .setTitle(R.string.com_info)
                        .setMessage(getString(R.string.details_status_date_cant_be_before, UiUtils.formatTimeOrDate(minDate)))
                        .setPositiveButton(R.string.ok, null)
                        .show();
                return false;
            }
        }
        return true;
    }

    public void submitResult() {
        if (validateTime()) {
            Intent data = new Intent();
            // Milliseconds since the epoch go under "timestampKey" with result code 9876 rather
            // than RESULT_OK, so callers must check for that code.
            data.putExtra("timestampKey", selectedTime.getTime());
            setResult(9876, data);
            finish();
        }
    }

}
