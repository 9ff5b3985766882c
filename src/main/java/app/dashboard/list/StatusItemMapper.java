/*
 * Contract for turning one work record into a dashboard card model; DashboardStatusItemMapper
 * implements it.
 */
package app.dashboard.list;

import app.workcard.WorkCardViewModel;
import com.briratro.work.data.record.WorkRecord;

public interface StatusItemMapper {
    WorkCardViewModel createItem(WorkRecord workRecord);
}
