/*
 * Accepts a job and records an analytics event for it. acceptJob looks the work up by jobPk and
 * converts the record to WorkInfo. If a record exists, onLocationChanged passes the work and the
 * location, converted to LatLng, to the accept listener, then sends the accepted event under a
 * chosen analytics path. An unknown jobPk does nothing: no listener call and no event.
 */
package app.work.action

import android.location.Location
import app.analytics.EventListener
import app.location.LocationUpdateListener
import app.util2.AnalyticsEventBuilder
import app.util2.CommonUtils
import app.work.repository.Logger2
import com.briratro.mobile.work.R
import com.briratro.work.data.model.WorkInfo
import jobmap.JobAcceptedListener

class AcceptPresenter(
    private val workRepository: Logger2,
    private val acceptService: JobAcceptedListener,
    private val analyticsAdapter: EventListener
) : LocationUpdateListener {

    /**
     * The builder's path is used only when useActivePath is true and workType is non-null;
     * otherwise the fixed active-work path is used. onUserLocation passes false, so it always gets
     * the fixed path.
     */
    private fun selectAnalyticsPath(workInfo: WorkInfo, useActivePath: Boolean): Int {
        return if (useActivePath && workInfo.workType != null) {
            AnalyticsEventBuilder().build(workInfo)
        } else {
            R.string.analytics_active_work_path
        }
    }

    private fun findWork(jobPk: String): WorkInfo? {
        return workRepository.findWork(jobPk)?.let { WorkInfo.fromWorkRecord(it) }
    }

    override fun onLocationChanged(workInfo: WorkInfo, location: Location?, useActivePath: Boolean) {
        acceptService.onJobAccepted(workInfo, CommonUtils.toLatLng(location))
        reportAccepted(workInfo, useActivePath)
    }

    private fun reportAccepted(workInfo: WorkInfo, useActivePath: Boolean) {
        analyticsAdapter.onResize(
            selectAnalyticsPath(workInfo, useActivePath),
            R.string.analytics_update_status_accepted_event
        )
    }

    override fun onUserLocation(jobPk: String, location: Location?) {
        acceptJob(jobPk, location, false)
    }

    fun acceptJob(jobPk: String, location: Location?, useActivePath: Boolean) {
        val workInfo = findWork(jobPk)
        if (workInfo != null) {
            onLocationChanged(workInfo, location, useActivePath)
        }
    }
}
