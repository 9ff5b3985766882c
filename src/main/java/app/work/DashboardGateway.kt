/*
 * Implements the dashboard's WorkRecordRepository by forwarding each call to an injected use case,
 * the analytics listener or the update controller. List requests go to the list loader, with the
 * today filter widened to include unscheduled jobs. Single-record requests first check whether job
 * details are already stored. If they are not, a download runs first, and after either success or
 * error the record is read through loadWorkRecordUseCase, so callers get data from local storage.
 * List refreshes go through refreshJobListUseCase and are recorded in jobListUpdateController,
 * which submitRecord consults to skip refreshes it doesn't need.
 */
package app.work

import android.location.Location
import app.analytics.EventListener
import app.callback2.ResultCallback
import app.dashboard.list.JobListUpdateController
import app.error.ErrorCategory
import app.jobsync.FetchSingleJobUseCaseFactory
import app.location.LocationEventListener
import app.location.LocationUpdateCallback
import app.location.LocationUpdateListener
import app.util2.Logger2
import app.work.repository.JobDetailsRepository
import com.briratro.mobile.work.R
import com.briratro.work.data.model.Contact
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.record.WorkRecord
import worklog.StatusHandler
import worklog.WorkNoteHandler
import worklog.WorkRecordListLoader
import worklog.WorkRecordLoader
import worklog.WorkRecordRepository

class DashboardGateway(
    private val loadJobListUseCase: WorkRecordListLoader,
    private val refreshJobListUseCase: StatusHandler,
    private val navigateUseCase: WorkNoteHandler,
    private val acceptJobUseCase: LocationUpdateListener,
    private val rejectJobUseCase: LocationUpdateCallback,
    private val cancelRejectJobUseCase: LocationEventListener,
    private val loadWorkRecordUseCase: WorkRecordLoader,
    private val fetchSingleJobUseCaseFactory: FetchSingleJobUseCaseFactory,
    private val jobDetailsRepository: JobDetailsRepository,
    private val analyticsAdapter: EventListener,
    private val jobListUpdateController: JobListUpdateController) : WorkRecordRepository {

    override fun fetchRecords(rangeFilter: DashboardFilter, listener: ResultCallback<List<WorkRecord>>) {
        // Today's list also carries the unscheduled jobs
        if (rangeFilter === DashboardFilter.TODAY) {
            // If WorkRecordLoader is the list loader, the two ranges are loaded in this order and
            // concatenated, so today's records come before unscheduled ones and the overdue count
            // is posted once, for TODAY.
            loadJobListUseCase.loadRecordList(listener, DashboardFilter.TODAY, DashboardFilter.UNSCHEDULED)
        } else {
            loadJobListUseCase.loadRecordList(listener, rangeFilter)
        }
    }

    override fun fetchRecord(jobPk: String, listener: ResultCallback<WorkRecord>) {
        // When jobDetailsRepository already has the details, no network request is made and the
        // stored record is read directly.
        if (hasRecord(jobPk)) {
            Logger2.helper.info(TAG, "Job detail already downloaded")
            sendCachedWorkRecord(jobPk, listener)
        } else {
            downloadJobDetails(jobPk, listener)
        }
    }

    override fun saveRecord(rangeFilter: DashboardFilter) {
        refreshJobListUseCase.handleStatus(rangeFilter)
        // The range is marked updated as soon as the refresh is requested, without waiting for its
        // outcome; with JobListRefresher the result arrives later in a service callback.
        jobListUpdateController.markUpdated(rangeFilter)
    }

    override fun submitRecord(range: DashboardFilter) {
        // The controller decides; when it reports no update is needed, nothing is requested and
        // nothing is marked.
        if (jobListUpdateController.isUpdateNeeded(range)) {
            saveRecord(range)
        }
    }

    private fun downloadJobDetails(jobPk: String, listener: ResultCallback<WorkRecord>) {
        // A fetch use case is created for this key on every call.
        val observable = fetchSingleJobUseCaseFactory.createForKey(jobPk).fetchByKey(jobPk, false, true)
        // The stored record is handed over whether the download succeeds or fails
        observable.subscribe(
                { logJobDownloaded(jobPk, listener) }, { logJobDownloadFail(jobPk, listener) })
    }

    private fun logJobDownloaded(jobPk: String, listener: ResultCallback<WorkRecord>) {
        Logger2.helper.info(DashboardGateway.TAG, "Job details downloaded")
        sendCachedWorkRecord(jobPk, listener)
    }

    private fun logJobDownloadFail(jobPk: String, listener: ResultCallback<WorkRecord>) {
        Logger2.helper.info(DashboardGateway.TAG, "Error while downloading job details")
        sendCachedWorkRecord(jobPk, listener)
    }

    private fun sendCachedWorkRecord(jobPk: String, listener: ResultCallback<WorkRecord>) {
        // Every single-record path ends here, so listeners receive what loadWorkRecordUseCase
        // reads; with RejectedWorkRecordLoader, a record that can be rejected arrives already
        // marked Rejected.
        loadWorkRecordUseCase.loadRecord(jobPk, listener)
    }

    override fun startTracking(jobPk: String, location: Location?) {
        acceptJobUseCase.onUserLocation(jobPk, location)
    }

    override fun updateLocation(jobPk: String, location: Location?) {
        rejectJobUseCase.onUserLocation(jobPk, location)
    }

    override fun stopTracking() {
        // Sends the navigate event under the active-work analytics path; no tracking state is
        // changed.
        analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_active_work_navigate_event)
    }

    override fun syncRecords() {
        analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_active_work_select_job_event)
    }

    override fun deleteRecord(jobPk: String) {
        navigateUseCase.handleNote(jobPk)
    }

    override fun hasRecord(jobPk: String): Boolean {
        return jobDetailsRepository.hasDetails(jobPk)
    }

    override fun refreshRecord(jobPk: String, listener: ResultCallback<WorkRecord>) {
        // Unlike fetchRecord, this never downloads; it only re-reads the stored record.
        sendCachedWorkRecord(jobPk, listener)
    }

    override fun loadContact(jobPk: String, listener: (Contact) -> Unit) {
        // Reuses the single-record loader and pulls out the contact; the lambda runs only when
        // both the record and its contact are non-null.
        val resultCallback = ContactCallback(listener)
        loadWorkRecordUseCase.loadRecord(jobPk, resultCallback)
    }

    override fun clearRecords() {
        analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_active_work_map_event)
    }

    override fun markUploaded(workPk: String) {
        cancelRejectJobUseCase.onMessage(workPk)
    }

    override fun flushRecords() {
        analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_active_work_call_event)
    }

    private class ContactCallback constructor(private val onContact: (Contact) -> Unit) : ResultCallback<WorkRecord> {

        override fun onSuccess(jobKey: String?, workRecord: WorkRecord?) {
            workRecord?.contact?.let { onContact(it) }
        }

        /**
         * A failed load calls nothing back, so loadContact callers get no result at all.
         */
        override fun onFailure(jobKey: String?, reason: ErrorCategory?) {
        }
    }

    companion object {
        private val TAG = "DashboardGateway"
    }
}
