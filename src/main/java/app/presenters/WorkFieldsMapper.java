/*
 * Turns one Work into a map of display fields. Company, full address and type are always put, even
 * when null. The finish date is added only when it falls on a different day from the given
 * finishDate, and priority only when present.
 */
package app.presenters;

import com.briratro.work.data.model.Work;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.completedwork.WorkRowFormatter;
import app.platform.DateUtils;

public class WorkFieldsMapper implements WorkRowFormatter {
    @Override
    public Map<DetailField, String> formatRow(Work work, Date finishDate) {
        Map<DetailField, String> values = new HashMap<>();
        values.put(DetailField.COMPANY, work.getClientName());
        values.put(DetailField.ADDRESS, work.getAddress().getFullAddress());
        values.put(DetailField.WORK_TYPE, work.getType());
        // When both dates are the same day the key is absent, so callers must expect a missing
        // FINISH_DATE.
        if (DateUtils.isDifferentDay(finishDate, work.getActualFinishDateTime())) {
            values.put(DetailField.FINISH_DATE, DateUtils.formatLongDate(work.getActualFinishDateTime()));
        }
        if (work.getPriority() != null) {
            // Stored as the enum position in text, so the first constant becomes "0".
            values.put(DetailField.PRIORITY, String.valueOf(work.getPriority().ordinal()));
        }
        return values;
    }
}
