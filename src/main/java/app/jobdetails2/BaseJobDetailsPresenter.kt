/*
 * Connects a job-details screen to its repository, sync manager, fetch use cases, location
 * listeners and analytics. Fetching, streaming, details observation and sync-status observation
 * each keep one subscription slot. Each starter unsubscribes its slot's previous subscription
 * before replacing it, so at most one of each kind is live. Fetch outcomes reach the caller's
 * ResultCallback through the subscriber built by createCallback, while details and sync state are
 * observed on scheduler.get(). The remaining members call straight through to the repository,
 * status gateway or location listeners, or send an analytics event built from the WorkInfo.
 */
package app.jobdetails2

import android.location.Location
import app.callback2.ResultCallback
import app.contracts.JobDetailsDataSource
import app.contracts.WorkFilterContract
import app.error.ErrorCategory
import app.jobsync.FetchSingleJobUseCase
import app.jobsync.FetchSingleJobUseCaseFactory
import app.jobsync.SyncManager
import app.location.LocationEventListener
import app.location.LocationUpdateCallback
import app.location.LocationUpdateListener
import app.scheduler.Scheduler
import app.util2.AnalyticsEventBuilder
import app.analytics.EventListener
import app.work.repository.JobDetailsRepository
import com.briratro.mobile.work.R
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.data.model.details.Equipment
import com.briratro.work.data.model.details.File
import com.briratro.work.data.record.JobDetailsRecord
import com.briratro.work.data.record.WorkRecord
import rx.Subscriber
import rx.Subscription
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Open so that a subclass can override the analytics methods while reusing the subscription
 * handling.
 */
open class BaseJobDetailsPresenter(
        private val acceptWorkUseCase: LocationUpdateListener,
        private val rejectWorkUseCase: LocationUpdateCallback,
        private val rejectWorkCancelledUseCase: LocationEventListener,
        private val fetchSingleJobUseCaseFactory: FetchSingleJobUseCaseFactory,
        private val jobDetailsRepository: JobDetailsRepository,
        private val statusGateway: WorkFilterContract,
        private val offlineDetectUseCase: SyncManager,
        private val scheduler: Scheduler,
        private val analyticsAdapter: EventListener,
        private val analyticsPathFactory: AnalyticsEventBuilder) : JobDetailsDataSource {
    private var singleJobSubscription: Subscription? = null
    private var updateSubscription: Subscription? = null
    private var detailsSubscriptions: CompositeSubscription? = null
    private var statusSubscription: Subscription? = null

    /**
     * Builds the use case from the factory keyed by workPk. Because this slot is separate from
     * updateSubscription, a one-shot fetch and a streaming fetch for the same job can run side by
     * side.
     */
    private fun startJobFetch(workInfo: WorkInfo, callback: ResultCallback<Void>) {
        singleJobSubscription?.unsubscribe()
        singleJobSubscription = fetchSingleJobUseCaseFactory.createForKey(workInfo.workPk)
                .fetchByKeyDefault(workInfo.workPk)
                .subscribe(createCallback(callback))
    }

    /**
     * Same as startJobFetch but stored in updateSubscription, so restarting a stream cancels only
     * the previous stream.
     */
    private fun startJobStream(workInfo: WorkInfo, callback: ResultCallback<Void>) {
        updateSubscription?.unsubscribe()
        updateSubscription = fetchSingleJobUseCaseFactory.createForKey(workInfo.workPk)
                .fetchByKey(workInfo.workPk, false, true)
                .subscribe(createCallback(callback))
    }

    override fun loadJobDetails(workInfo: WorkInfo, action: Action1<JobDetailsRecord>) {
        detailsSubscriptions?.unsubscribe()
        // A CompositeSubscription that has been unsubscribed unsubscribes anything later added to
        // it, so a fresh one is needed on every load.
        detailsSubscriptions = CompositeSubscription()

        // Empty emissions are dropped and only the first record of each list reaches the action.
        // For example, a list of two records delivers records[0], while an empty list delivers
        // nothing.
        detailsSubscriptions?.add(jobDetailsRepository.observeRecord(workInfo.workPk, JobDetailsRecord::class.java)
                .observeOn(scheduler.get())
                .filter { records: List<JobDetailsRecord> -> records.isNotEmpty() }
                .map { records: List<JobDetailsRecord> -> records[0] }
                .subscribe(action))
    }

    /**
     * statusSubscription is not touched here; clearCache is the method that cancels it.
     */
    override fun clearAll() {
        updateSubscription?.unsubscribe()
        singleJobSubscription?.unsubscribe()
        detailsSubscriptions?.unsubscribe()
    }

    /**
     * Replaces any earlier status observer, so only the most recent action receives SyncState
     * updates.
     */
    override fun fetchJobStatus(workInfo: WorkInfo, action: Action1<SyncManager.SyncState>) {
        statusSubscription?.unsubscribe()
        statusSubscription = offlineDetectUseCase.observeSync(workInfo.workPk)
                .observeOn(scheduler.get())
                .subscribe(action)
    }

    /**
     * A true flag starts the streaming fetch and a false flag starts the one-shot fetch. Either
     * way, the callback is wired through createCallback.
     */
    override fun setJobFlag(workInfo: WorkInfo, flag: Boolean, listener: ResultCallback<Void>) {
        if (flag) {
            startJobStream(workInfo, listener)
        } else {
            startJobFetch(workInfo, listener)
        }
    }

    /**
     * Only a SUCCESS result calls onSuccess, and other results and completion are ignored. A
     * stream that completes without a SUCCESS result therefore never calls the callback. Every
     * error calls onFailure with the throwable's message, which may be null, and a category
     * derived from the throwable.
     */
    private fun createCallback(callback: ResultCallback<Void>): Subscriber<FetchSingleJobUseCase.FetchResult> {
        return object : Subscriber<FetchSingleJobUseCase.FetchResult>() {
            override fun onError(e: Throwable) {
                callback.onFailure(e.message, ErrorCategory.fromThrowable(e))
            }

            override fun onCompleted() {

            }

            override fun onNext(event: FetchSingleJobUseCase.FetchResult) {
                if (event == FetchSingleJobUseCase.FetchResult.SUCCESS) {
                    callback.onSuccess("Success", null)
                }
            }
        }
    }

    override fun isRecordEditable(record: WorkRecord): Boolean {
        return statusGateway.isEditable(record)
    }

    override fun isRecordDeletable(record: WorkRecord): Boolean {
        return statusGateway.isCompletable(record)
    }

    override fun hasDetails(workInfo: WorkInfo): Boolean {
        return fetchSingleJobUseCaseFactory.createForKey(workInfo.workPk).hasFailed()
    }

    override fun refreshJob(workInfo: WorkInfo) {
        rejectWorkCancelledUseCase.onStatusChanged(workInfo, true)
    }

    /**
     * Cancels only the sync-status observer. Fetch and details subscriptions stay live until
     * clearAll is called.
     */
    override fun clearCache() {
        statusSubscription?.unsubscribe()
    }

    override fun getEquipment(workPk: String): List<Equipment> {
        return jobDetailsRepository.getEquipment(workPk)
    }

    /**
     * Each analytics method in this block sends one fixed string resource id with an event built
     * from the WorkInfo alone. JobDetailsPresenter overrides all of them.
     */
    override fun removeJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), R.string.analytics_details_message_button_event)
    }

    override fun getFiles(workPk: String): List<File> {
        return jobDetailsRepository.getFiles(workPk)
    }

    /**
     * The status int is passed on unchanged as the event id, not one of the fixed resources.
     */
    override fun updateStatus(workInfo: WorkInfo, status: Int) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), status)
    }

    override fun startJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), R.string.analytics_invoice_selected_event)
    }

    override fun completeJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), R.string.analytics_details_call_button_event)
    }

    override fun pauseJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), R.string.analytics_details_email_button_event)
    }

    override fun getJobDetails(workInfo: WorkInfo): JobDetailsRecord? {
        return jobDetailsRepository.getJobDetails(workInfo.workPk)
    }

    override fun cancelJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), R.string.analytics_payment_click_payment_event)
    }

    override fun acceptJob(workInfo: WorkInfo) {
        analyticsAdapter.onResize(analyticsPathFactory.build(workInfo), R.string.analytics_details_refresh_event)
    }

    /**
     * The location may be null and is passed through as given, along with a fixed true flag.
     */
    override fun recordArrival(workInfo: WorkInfo, location: Location?) {
        rejectWorkUseCase.onLocationChanged(workInfo, location, true)
    }

    override fun recordDeparture(workInfo: WorkInfo, location: Location?) {
        acceptWorkUseCase.onLocationChanged(workInfo, location, true)
    }

    /**
     * Only ONLINE counts as online; every other ConnectionState returns false.
     */
    override fun isOnline(): Boolean {
        return offlineDetectUseCase.getConnectionState() == SyncManager.ConnectionState.ONLINE
    }
}
