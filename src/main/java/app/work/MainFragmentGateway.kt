/*
 * Decides when the main screen triggers a job-details sync, reports range-filter analytics and
 * stores the chosen filter. onToggle runs updateJobDetailsUseCase when forced or when
 * updateController says an update is due. Filter changes map four ranges to analytics events, and
 * onStatusTransition saves the selected range through the same controller.
 */
package app.work

import app.analytics.EventListener
import app.util2.Logger2
import com.briratro.mobile.work.R
import com.briratro.work.data.model.DashboardFilter
import app.jobdetails.JobDetailsUpdateController
import worklog.StatusListener
import worklog.WorkTask

class MainFragmentGateway(private val analyticsAdapter: EventListener,
                          private val updateController: JobDetailsUpdateController,
                          private val updateJobDetailsUseCase: WorkTask) : StatusListener {

    override fun onToggle(forceUpdate: Boolean) {
        if (forceUpdate || updateController.shouldUpdateJobDetails()) {
            Logger2.helper.info(TAG, "Updating job details")
            // The update is marked before the task runs, so it is recorded even when the task then
            // skips; JobDetailsSyncStarter skips if a download is already running.
            updateController.markJobDetailsUpdated()
            updateJobDetailsUseCase.execute()
        } else {
            Logger2.helper.info(TAG, "Will not update job details")
        }
    }

    override fun onStatusChanged(rangeFilter: DashboardFilter) {
        when (rangeFilter) {
            DashboardFilter.OVERDUE -> analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string
                    .analytics_active_work_overdue_filter_event)
            DashboardFilter.TODAY -> analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string
                    .analytics_active_work_today_filter_event)
            DashboardFilter.TOMORROW -> analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string.analytics_active_work_tomorrow_filter_event)
            DashboardFilter.NEXT14DAYS -> analyticsAdapter.onResize(R.string.analytics_active_work_path, R.string
                    .analytics_active_work_next2weeks_filter_event)
            else -> {}
        }
    }

    override fun onStatusTransition(rangeFilter: DashboardFilter) {
        updateController.saveRangeFilter(rangeFilter)
    }

    companion object {
        private val TAG = "MainFragmentGateway"
    }
}
