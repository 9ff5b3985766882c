/*
 * Refreshes one dashboard range from the work service and replaces that range's stored records. On
 * a successful response with a body, invalid works are dropped and the rest are converted to
 * WorkRecords. The range is then cleared and re-saved in the database, an overdue count may be
 * posted, and finally a sticky JobListUpdatedEvent is posted for the range. Failures are logged
 * and, when both tag and reason are present, posted as a JobListUpdateErrorEvent. A null response
 * or null body ends silently, with no event posted.
 */
package app.work

import app.callback2.ResultCallback
import app.db.Exporter2
import app.error.ErrorCategory
import app.events.EventBus
import app.keys.JobListUpdateErrorEvent
import app.keys.JobListUpdatedEvent
import app.keys.OverdueCountChangedEvent
import app.util2.Logger2
import app.util2.StringUtils
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.model.Work
import com.briratro.work.data.record.WorkRecord
import okhttp3.Headers
import retrofit2.Response
import worklog.StatusHandler
import work.api.WorkService

class JobListRefresher(private val service: WorkService,
                       private val workDb: Exporter2,
                       private val eventBus: EventBus) : StatusHandler {

    override fun handleStatus(range: DashboardFilter) {
        service.searchWork(range.filterKey, object : ResultCallback<Response<List<Work>>> {

            override fun onSuccess(tag: String?, response: Response<List<Work>>?) {
                if (response != null) {
                    val works = response.body()
                    if (works != null) {
                        val workRecords = toWorkRecords(works)
                        // Storing happens before the sticky refresh event is posted, so
                        // subscribers reacting to the event read the new records.
                        storeRefreshed(range, workRecords)
                        // The count is the number of valid records after filtering; for example, 5
                        // works with 1 invalid passes 4.
                        onOverdueCountReceived(workRecords.size, range, response.headers())

                        postRefreshEvent(range)
                    }
                }
            }

            override fun onFailure(tag: String?, failureReason: ErrorCategory?) {
                Logger2.helper.report(TAG, "Error while refreshing jobs " + tag + " - " + failureReason)

                // With a null tag or reason the failure is only logged, and no error event reaches
                // subscribers.
                if (tag != null && failureReason != null) {
                    onRefreshError(failureReason, tag)
                }
            }
        })
    }

    private fun storeRefreshed(range: DashboardFilter, workRecords: List<WorkRecord>) {
        storeWorkRecords(range, workRecords)
    }

    private fun onOverdueCountReceived(count: Int, range: DashboardFilter, headers: Headers?) {
        updateOverdueCount(count, range, headers)
    }

    private fun postRefreshEvent(range: DashboardFilter) {
        publishRefresh(range)
    }

    private fun onRefreshError(failureReason: ErrorCategory, tag: String) {
        publishError(failureReason, tag)
    }

    private fun toWorkRecords(works: List<Work>): ArrayList<WorkRecord> {
        return toWorkRecordList(works)
    }

    private fun updateOverdueCount(count: Int, range: DashboardFilter, headers: Headers?) {
        // Only ranges whose isDueNow is true post a count. For a today range a header of "3" posts
        // 3 whatever the list size, and a missing or unparseable header falls back to
        // defaultOverdueCount, 0.
        if (shouldUpdateOverdue(range)) {
            // For today the overdue count comes from the response header, otherwise from the loaded list
            publishOverdueCount(if (range.isToday) parseOverdueCount(headers) else count)
        }
    }

    private fun toWorkRecordList(works: List<Work>): ArrayList<WorkRecord> {
        val workRecords = ArrayList<WorkRecord>()
        val validWorks = works.filterTo(ArrayList<Work>()) { work -> Work.Validator.isValid(work) }
        for (work in validWorks) {
            workRecords.add(WorkRecord.createFrom(work))
        }
        return workRecords
    }

    private fun storeWorkRecords(range: DashboardFilter, workRecords: List<WorkRecord>) {
        // Clearing the whole range first removes records the server no longer returns; an empty
        // response leaves the range empty.
        workDb.deleteRange(range)
        workDb.saveRecords(workRecords)
    }

    private fun parseOverdueCount(headers: Headers?): Int {
        val countHeader = headers?.get(OVERDUE_COUNT_HEADER)
        return StringUtils.parseInt(countHeader, defaultOverdueCount)
    }

    private fun shouldUpdateOverdue(range: DashboardFilter): Boolean {
        return range.isDueNow
    }

    private fun publishOverdueCount(count: Int) {
        eventBus.post(OverdueCountChangedEvent(count))
    }

    private fun publishError(failureReason: ErrorCategory, tag: String) {
        eventBus.post(JobListUpdateErrorEvent(failureReason, tag))
    }

    private fun publishRefresh(range: DashboardFilter) {
        // Posted sticky, so a subscriber registering later still receives the last refresh for the
        // range.
        eventBus.postSticky(JobListUpdatedEvent(range))
    }

    companion object {

        private val TAG = "RefreshJobListUseCase"
        private val OVERDUE_COUNT_HEADER = "X-OverdueCount"
        private val defaultOverdueCount = 0
    }
}
