/*
 * Callbacks for a schedule list of ValueProvider rows, refreshed as a whole or by position, with
 * start and end dates set for each row.
 */
package app.invoice.details;

import java.util.Date;
import java.util.List;

import app.base.ui.ValueProvider;

public interface ScheduleView {

    void showMessage(int message);

    void showError(int error, String message);

    void showItem(ValueProvider provider, int position);

    void showItems(List<ValueProvider> data);

    void setStartDate(int position, Date dateTime);
    void setEndDate(int position, Date dateTime);
}
