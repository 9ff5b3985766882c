// Stand-in: SublimePicker's SublimeOptions (SublimePicker, served by no registry here); o = setCanPickDateRange, p = setDateParams, r = setTimeParams.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

public class SublimeOptions {

    private boolean canPickDateRange;
    private Calendar date;
    private int hourOfDay = -1;
    private int minute = -1;
    private boolean is24HourView;

    public SublimeOptions o(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public SublimeOptions p(int year, int monthOfYear, int dayOfMonth) {
        date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SublimeOptions r(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    /** The date to show, or null for today. */
    public Calendar getDate() {
        return date;
    }

    /** The hour to show, or -1 for the current time. */
    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    public boolean is24HourView() {
        return is24HourView;
    }
}
