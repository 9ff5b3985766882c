/*
 * Delivers the WorkRecord for one workPk through a ResultCallback.
 */
package worklog

import app.callback2.ResultCallback
import com.briratro.work.data.record.WorkRecord

interface WorkRecordLoader
{
    fun loadRecord(workPk: String, callback: ResultCallback<WorkRecord>)
}
