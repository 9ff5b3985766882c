/*
 * Receives a date and time to show, split into separate fields.
 */
package ui.customfield;

public interface PickerCallback {

    void onDateTimeSelected(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute);
}
