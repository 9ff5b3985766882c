/*
 * Sends the rejected-cancel analytics event through the analytics adapter. onMessage ignores jobPk
 * and always uses the fixed active-work path. onStatusChanged lets selectAnalyticsPath pick the
 * path from the WorkInfo.
 */
package app.work.action

import app.analytics.EventListener
import app.location.LocationEventListener
import app.util2.AnalyticsEventBuilder
import app.work.repository.Logger2
import com.briratro.mobile.work.R
import com.briratro.work.data.model.WorkInfo

class CancelPresenter(
    private val workRepository: Logger2,
    private val analyticsAdapter: EventListener
) : LocationEventListener {

    /**
     * The builder's path is used only when useActivePath is true and workType is non-null; every
     * other case falls back to the fixed active-work path.
     */
    private fun selectAnalyticsPath(workInfo: WorkInfo, useActivePath: Boolean): Int {
        return if (useActivePath && workInfo.workType != null) {
            AnalyticsEventBuilder().build(workInfo)
        } else {
            R.string.analytics_active_work_path
        }
    }

    override fun onMessage(jobPk: String) {
        analyticsAdapter.onResize(
            R.string.analytics_active_work_path,
            R.string.analytics_update_status_rejected_cancel
        )
    }

    override fun onStatusChanged(workInfo: WorkInfo, useActivePath: Boolean) {
        analyticsAdapter.onResize(
            selectAnalyticsPath(workInfo, useActivePath),
            R.string.analytics_update_status_rejected_cancel
        )
    }
}
