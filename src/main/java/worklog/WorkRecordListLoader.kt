/*
 * Delivers WorkRecord lists through a ResultCallback, narrowed by any number of DashboardFilter
 * values.
 */
package worklog

import app.callback2.ResultCallback
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.record.WorkRecord

interface WorkRecordListLoader
{
    fun loadRecordList(callback: ResultCallback<List<WorkRecord>>, vararg filters: DashboardFilter)
}
