/*
 * Reads work records from the local database, filters them by dashboard range and posts the
 * overdue count. loadRecordList does the filtering on a new plain thread for each call and
 * delivers the combined list through onSuccess on that thread; onFailure is never called. Each
 * TODAY or OVERDUE range loaded posts an OverdueCountChangedEvent.
 */
package app.work

import app.callback2.ResultCallback
import app.db.Exporter2
import app.events.EventBus
import app.keys.OverdueCountChangedEvent
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.model.Status.StatusCode
import com.briratro.work.data.record.WorkRecord
import worklog.WorkRecordListLoader

class WorkRecordLoader(private val workDb: Exporter2,
                       private val eventBus: EventBus) : WorkRecordListLoader {

    override fun loadRecordList(listener: ResultCallback<List<WorkRecord>>, vararg ranges: DashboardFilter) {
        // The listener runs on this background thread, not the caller's, so any UI work must be
        // moved to the main thread by the listener.
        Thread(Runnable { loadWorkRecordsAsync(listener, this, ranges) }).start()
    }

    fun loadRecordsForRange(range: DashboardFilter): List<WorkRecord> {
        val workRecords = ArrayList<WorkRecord>()
        // The database list is read again for each range, so loading TODAY and UNSCHEDULED reads
        // it twice.
        for (record in workDb.workRecordList) {
            if (matchesRange(range, record)) {
                workRecords.add(record)
            }
        }
        updateOverdueCount(range)
        return workRecords
    }

    fun loadRecordsForRanges(vararg ranges: DashboardFilter): List<WorkRecord> {
        val workRecords = ArrayList<WorkRecord>()
        val lists = ArrayList<List<WorkRecord>>(ranges.size)
        for (range in ranges) {
            // Lists are concatenated in the order of ranges; for TODAY then UNSCHEDULED, today's
            // records come first.
            lists.add(loadRecordsForRange(range))
        }
        for (list in lists) {
            workRecords.addAll(list)
        }
        return workRecords
    }

    private fun matchesRange(range: DashboardFilter, record: WorkRecord): Boolean {

        // Finished jobs are left out of the overdue list
        if (range === DashboardFilter.OVERDUE) {
            return record.rangeFilter.matches(range) && !isFinished(record)
        }
        return record.rangeFilter.matches(range)
    }

    private fun updateOverdueCount(range: DashboardFilter) {
        if (isTodayOrOverdue(range)) {
            val countOverdue = countOverdue()
            publishOverdueCount(countOverdue)
        }
    }

    private fun countOverdue(): Int {
        val workRecordList = workDb.workRecordList
        // The count does not exclude finished records. With 3 overdue records, 1 of them
        // completed, the event says 3 while the OVERDUE list holds 2.
        val overdueJobList = workRecordList.filter { workRecord -> workRecord.rangeFilter === DashboardFilter.OVERDUE }
        return overdueJobList.size
    }

    private fun publishOverdueCount(count: Int) {
        eventBus.post(OverdueCountChangedEvent(count))
    }

    private fun isTodayOrOverdue(range: DashboardFilter): Boolean {
        return range === DashboardFilter.TODAY || range === DashboardFilter.OVERDUE
    }

    private fun isFinished(record: WorkRecord): Boolean {
        val recordStatus = record.status
        // A record with a null status counts as not finished and stays in the OVERDUE list.
        return recordStatus != null && (recordStatus.isCode(StatusCode.Completed) || recordStatus.isCode(StatusCode.Finished))
    }

    companion object {
        private fun loadWorkRecordsAsync(listener: ResultCallback<List<WorkRecord>>, loader: WorkRecordLoader, ranges: Array<out DashboardFilter>) {
            listener.onSuccess("Work successfully loaded", loader.loadRecordsForRanges(*ranges))
        }
    }
}
