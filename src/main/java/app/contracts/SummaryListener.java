/*
 * Receives summary results in three forms: an overall total, a total between two dates, and a
 * PartItem list.
 */
package app.contracts;

import app.jobstatus.PartItem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface SummaryListener {
    void onTotal(BigDecimal total);

    void onRangeTotals(Date start, Date end, BigDecimal total);

    void onItems(List<PartItem> items);
}
