// Stand-in: SublimePicker's SublimeRecurrencePicker (SublimePicker, served by no registry here); f_2 = RecurrenceOption.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum f_2 {
        DOES_NOT_REPEAT
    }
}
