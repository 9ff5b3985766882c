/*
 * Turns job accept and reject callbacks into recorded status changes. Both listener methods go
 * through saveStatusChange. It writes a StatusChange event to the updates DAO with the job's
 * workPk, status value, coordinates and the current time. Then, inside the block passed to y, it
 * builds a StatusChangeEvent for eventBus.m and adds a StatusUpdateJob to the job manager. The
 * block receives the record id as updateId.
 */
package jobmap

import app.event.EventBus
import app.data.updates.JobDetailsStatusUpdatesDao
import app.jobs.StatusUpdateJob
import app.jobstatus.Job
import app.sync.UpdateStatusInfo
import com.briratro.work.data.model.StatusChangeEvent
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.data.model.details.StatusEvent
import com.google.android.gms.maps.model.LatLng
import sync.Context2
import java.util.Date

open class JobStatusPresenter(private val jobManager:Context2, private val eventBus: EventBus, private val statusUpdatesRepo: JobDetailsStatusUpdatesDao): JobAcceptedListener, JobRejectedListener {
    private fun enqueueStatusUpdate(workInfo: WorkInfo) {
        val statusChangeEvent = StatusChangeEvent(jobPk = workInfo.workPk)
        statusChangeEvent.shouldRefreshWorkList = false
        eventBus.m(statusChangeEvent)
    }

    private fun scheduleJob(updateId: Int, updateRowId: Int) {
        val info = UpdateStatusInfo(updateId)
        jobManager.addJob(StatusUpdateJob(info, updateRowId))
    }

    open fun saveStatusChange(event: Job.JobStatus, workInfo: WorkInfo, location: LatLng?, priority:Int=2) {
        // A null location is recorded as latitude 0.0, longitude 0.0 rather than being skipped.
        val loc = location ?: LatLng(0.0, 0.0)
        statusUpdatesRepo.recordStatusEvent(
                workInfo.workPk,
                StatusEvent.StatusEventType.StatusChange,
                event.value,
                loc.latitude,
                loc.longitude,
                Date()).y { updateId ->
            enqueueStatusUpdate(workInfo)
            scheduleJob(updateId, priority)
        }
    }

    override fun onJobRejected(workInfo: WorkInfo, location: LatLng?) {
        saveStatusChange(Job.JobStatus.JobRejected, workInfo, location)
    }

    override fun onJobAccepted(workInfo: WorkInfo, location: LatLng?) {
        // Acceptance passes priority 10, while rejection keeps the default of 2.
        saveStatusChange(Job.JobStatus.JobAccepted, workInfo, location, priority = 10)
    }

}
