/*
 * Turns one record, and the date of the row above, into display strings keyed by field.
 */
package app.completedwork;

import com.briratro.work.data.model.Work;

import java.util.Date;
import java.util.Map;

public interface WorkRowFormatter {
    enum DetailField {
        FINISH_DATE, COMPANY, ADDRESS, WORK_TYPE, PRIORITY
    }

    Map<DetailField, String> formatRow(Work work, Date previousDate);
}
