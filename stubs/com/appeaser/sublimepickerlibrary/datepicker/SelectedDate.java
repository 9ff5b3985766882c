// Stand-in: SublimePicker's SelectedDate (SublimePicker, served by no registry here).
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        this.firstDate = date;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }
}
