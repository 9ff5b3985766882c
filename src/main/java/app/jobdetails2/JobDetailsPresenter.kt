/*
 * Reuses all of BaseJobDetailsPresenter's behaviour but changes how analytics events are built.
 * Each analytics override builds its event from the job's own work type plus a caller work type
 * and state, and it keeps the base's resource ids. applyUpdate stores that caller context, and it
 * must run before any analytics method, since reading an unset lateinit property throws.
 */
package app.jobdetails2

import app.analytics.EventListener
import app.contracts.JobDetailsEditor
import app.contracts.WorkFilterContract
import app.jobsync.FetchSingleJobUseCaseFactory
import app.jobsync.SyncManager
import app.location.LocationEventListener
import app.location.LocationUpdateCallback
import app.location.LocationUpdateListener
import app.scheduler.Scheduler
import app.util2.AnalyticsEventBuilder
import app.work.repository.JobDetailsRepository
import com.briratro.mobile.work.R
import com.briratro.work.data.model.Work
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.data.model.WorkType

class JobDetailsPresenter(acceptWorkUseCase: LocationUpdateListener, rejectWorkUseCase: LocationUpdateCallback, rejectWorkCancelledUseCase: LocationEventListener, fetchSingleJobUseCaseFactory: FetchSingleJobUseCaseFactory, jobDetailsRepository: JobDetailsRepository, statusGateway: WorkFilterContract, offlineDetectUseCase: SyncManager, scheduler: Scheduler, analyticsAdapter: EventListener, analyticsPathFactory: AnalyticsEventBuilder) : app.jobdetails2.BaseJobDetailsPresenter(acceptWorkUseCase, rejectWorkUseCase, rejectWorkCancelledUseCase, fetchSingleJobUseCaseFactory, jobDetailsRepository, statusGateway, offlineDetectUseCase, scheduler, analyticsAdapter, analyticsPathFactory), JobDetailsEditor {
    /**
     * Kept as separate properties because the base class holds its copies privately.
     */
    private val analyticsAdapter = analyticsAdapter
    private val analyticsPathFactory = analyticsPathFactory
    /**
     * Set only through applyUpdate; each call overwrites the previous values.
     */
    lateinit var callerWorkType: WorkType
    lateinit var callerWorkTypeStatus: Work.WorkState

    override fun applyUpdate(callerWorkType: WorkType, callerWorkStatus: Work.WorkState) {
        this.callerWorkType = callerWorkType
        this.callerWorkTypeStatus = callerWorkStatus
    }

    /**
     * Evaluated on every call, so events sent after a new applyUpdate pick up the latest caller
     * type and state.
     */
    private fun analyticsEvent(workInfo: WorkInfo) = analyticsPathFactory.buildForCaller(workInfo.workType, callerWorkType, callerWorkTypeStatus)

    /**
     * Same resource id as the base version; only the event builder differs.
     */
    override fun removeJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), R.string.analytics_details_message_button_event)
    }

    /**
     * As in the base, the caller's status int becomes the event id directly.
     */
    override fun updateStatus(workInfo: WorkInfo, status: Int) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), status)
    }

    override fun startJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), R.string.analytics_invoice_selected_event)
    }

    override fun completeJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), R.string.analytics_details_call_button_event)
    }

    override fun pauseJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), R.string.analytics_details_email_button_event)
    }

    override fun cancelJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), R.string.analytics_payment_click_payment_event)
    }

    override fun acceptJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsEvent(workInfo), R.string.analytics_details_refresh_event)
    }
}
