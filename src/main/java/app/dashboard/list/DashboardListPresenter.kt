/*
 * Connects a DashboardListView to a WorkRecordRepository. User actions are forwarded to the
 * repository, and its asynchronous ResultCallback results are turned into view updates. The view
 * is held from attachView until detachView, and every view call is null-safe, so results that
 * arrive after detach are dropped. The SyncManager connection state decides whether range changes
 * reach the repository and whether empty results or job details are reported as offline. The
 * listEmpty flag, set by the work-list callback, lets onRangeSelected choose between an offline
 * notice and simply stopping the refresh.
 */
package app.dashboard.list

import android.location.Location
import app.callback2.ResultCallback
import app.error.ErrorCategory
import app.jobsync.SyncManager
import app.util2.JobPkParser
import app.util2.Logger2
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.data.model.WorkType
import com.briratro.work.data.record.WorkRecord
import dashboard.DashboardListView
import worklog.WorkRecordRepository

class DashboardListPresenter(
    private val workToDashboardRowParser: StatusItemMapper,
    private val dashboardGateway: WorkRecordRepository,
    private val offlineDetectUseCase: SyncManager
) : DashboardPresenter {

    private var view: DashboardListView? = null

    /**
     * Starts false, so onRangeSelected only stops refreshing while not online until a list has
     * loaded.
     */
    private var listEmpty: Boolean = false

    override fun detachView() {
        view = null
    }

    override fun startWork(workPk: String, location: Location?) {
        dashboardGateway.startTracking(workPk, location)
    }

    override fun finishWork(workPk: String, location: Location?) {
        dashboardGateway.updateLocation(workPk, location)
    }

    override fun onRangeRefresh(range: DashboardFilter) {
        // Only the ONLINE state submits the range. Any other connection state does nothing.
        if (isOnlineNow()) {
            dashboardGateway.submitRecord(range)
        }
    }

    override fun refreshJob(jobPk: String) {
        dashboardGateway.refreshRecord(jobPk, createWorkCallback())
    }

    override fun onRangeSelected(range: DashboardFilter) {
        // The branches are checked in order. Online saves the range. Otherwise an empty list shows
        // the offline notice, and a non-empty list only has its refresh indicator turned off.
        when {
            isOnlineNow() -> {
                dashboardGateway.saveRecord(range)
            }
            isListEmpty() -> {
                view?.notifyOffline()
            }
            else -> {
                view?.setRefreshing(false)
            }
        }
    }

    override fun loadWorkList(range: DashboardFilter) {
        dashboardGateway.fetchRecords(range, createWorkListCallback())
    }

    override fun attachView(view: DashboardListView) {
        this.view = view
    }

    override fun openWork(workPk: String) {
        dashboardGateway.stopTracking()
        dashboardGateway.deleteRecord(workPk)
    }

    override fun onWorkClicked(workPk: String) {
        view?.showConfirmDialog(workPk)
    }

    override fun loadContactForWork(workPk: String) {
        dashboardGateway.flushRecords()
        // The contact arrives in the lambda later, and the dialog opens only if a view is still
        // attached then.
        dashboardGateway.loadContact(workPk) { view?.showContactDialog(it) }
    }

    override fun refreshWorkList() {
        dashboardGateway.clearRecords()
        view?.onMapClick()
    }

    override fun showJobDetails(jobPk: String) {
        Logger2.debug(TAG, "Show details $jobPk")
        // Both outcomes of the job-details callback clear this again, including a success with a
        // null record.
        view?.setLoading(true)
        dashboardGateway.syncRecords()
        dashboardGateway.fetchRecord(jobPk, createJobDetailsCallback(jobPk))
    }

    override fun removeWork(workPk: String) {
        dashboardGateway.markUploaded(workPk)
    }

    fun hasWorkLocally(workPk: String): Boolean {
        return dashboardGateway.hasRecord(workPk)
    }

    fun createWorkListCallback() = object : ResultCallback<List<WorkRecord>> {

        override fun onSuccess(correlationId: String?, workList: List<WorkRecord>?) {
            Logger2.debug(TAG, "Got response: $correlationId")
            // A null list or a detached view leaves both the view and listEmpty unchanged.
            workList?.let {
                view?.let { listView ->
                    val viewModels = workList.map(workToDashboardRowParser::createItem)
                    setListEmpty(viewModels.isEmpty())

                    // An empty result is reported as offline only in the OFFLINE state. Every
                    // other state shows the normal empty notice.
                    if (isListEmpty()) {
                        if (isOfflineNow()) {
                            listView.notifyOffline()
                        } else {
                            listView.notifyEmpty()
                        }
                    } else {
                        listView.setWorkCards(viewModels)
                    }
                }
            }
        }

        override fun onFailure(correlationId: String?, error: ErrorCategory?) {
            // Failures are only logged. The list, listEmpty and any refresh indicator stay as they
            // were.
            Logger2.debug(TAG, "Got error: $correlationId")
        }
    }

    fun createWorkCallback() = object : ResultCallback<WorkRecord> {

        override fun onSuccess(correlationId: String?, workRow: WorkRecord?) {
            workRow?.let {
                // A completed record is removed from the view by its pk. Any other record is
                // mapped again and replaces its card.
                if (workRow.status.isCompleted) {
                    view?.removeWork(workRow.pk)
                } else {
                    view?.updateWorkCard(workToDashboardRowParser.createItem(workRow))
                }
            }
        }

        override fun onFailure(correlationId: String?, error: ErrorCategory?) {
            Logger2.debug(TAG, "Got error: $correlationId")
        }
    }

    fun createJobDetailsCallback(jobPk: String) = object : ResultCallback<WorkRecord> {
        override fun onFailure(correlationId: String?, error: ErrorCategory?) {
            Logger2.debug(TAG, "Got error ($jobPk): $correlationId")
            view?.setLoading(false)
        }

        override fun onSuccess(correlationId: String?, workRow: WorkRecord?) {
            view?.setLoading(false)
            Logger2.debug(TAG, "Got response ($jobPk): $correlationId")
            workRow?.let {
                // Details open when online, or when offline if the record is stored locally.
                // parentWorkPk is built from the record's jobId as a JOB pk.
                if (isOnlineNow() || hasWorkLocally(workRow.pk)) {
                    view?.openJobDetails(
                            WorkInfo.fromWorkRecord(workRow)
                                    .apply {
                                        parentWorkPk = JobPkParser.createPk(WorkType.JOB, workRow.jobId)
                                    }
                    )
                } else {
                    view?.showOfflineMessage()
                }
            }
        }
    }

    /**
     * This compares against OFFLINE instead of negating isOnlineNow, so both checks are false for
     * any connection state other than these two.
     */
    private fun isOfflineNow() =
            offlineDetectUseCase.getConnectionState() == SyncManager.ConnectionState.OFFLINE

    private fun isOnlineNow() =
            offlineDetectUseCase.getConnectionState() == SyncManager.ConnectionState.ONLINE

    fun setListEmpty(listEmpty: Boolean) {
        this.listEmpty = listEmpty
    }

    fun isListEmpty(): Boolean {
        return listEmpty
    }

    companion object {
        private const val TAG = "DashboardListPresenter"
    }
}
