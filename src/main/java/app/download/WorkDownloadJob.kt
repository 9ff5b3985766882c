/*
 * Persisted job that fetches each stored work record with a non-null rangeFilter, one key at a
 * time, and shows progress in a sync notification. A map from record pk to SyncStatus tracks which
 * keys are done. syncAllJobs alternates between draining that map and refilling it from the
 * repository, so records that appear during a pass are still picked up. Fetch errors are recorded
 * with setError rather than thrown. The companion's process-wide RUNNING flag shows whether a sync
 * is under way.
 */
package app.download

import app.di4.JobServiceInjector
import app.error.ErrorCategory
import app.jobs.BaseJob
import app.jobsync.FetchSingleJobUseCaseFactory
import app.platform.SyncNotificationManager
import app.sync.SyncStatus
import app.util2.Logger2 as Logger
import app.work.repository.WorkListRepository
import com.briratro.work.ThorApplication
import com.briratro.work.data.record.WorkRecord
import com.briratro.work.network.error.NetworkException
import javax.inject.Inject
import sync.JobBuilder
import sync.RetryConstraint

class WorkDownloadJob : BaseJob(
        JobBuilder(PRIORITY)
                .setName(NAME)
                .setTag(TAG)
                .setPersisted()
                .build()
) {

    @Transient @Inject lateinit var workListRepository: WorkListRepository
    @Transient @Inject lateinit var fetchSingleJobUseCaseFactory: FetchSingleJobUseCaseFactory
    @Transient @Inject lateinit var notificationManager: SyncNotificationManager

    private fun isNonRetryableError(errorCategory: ErrorCategory): Boolean =
            errorCategory == ErrorCategory.NOT_FOUND ||
            errorCategory == ErrorCategory.ERROR_WITH_MESSAGE ||
            errorCategory == ErrorCategory.BAD_REQUEST

    /**
     * Relies on SyncStatus equality: the result is true when any entry compares equal to
     * SyncStatus(synced = false).
     */
    fun hasPendingJobs(jobList: Map<String, SyncStatus>): Boolean =
            jobList.containsValue(SyncStatus(synced = false))

    @Throws(NetworkException::class)
    fun syncAllJobs() {
        RUNNING = true
        val jobList = mutableMapOf<String, SyncStatus>()
        // The outer loop ends only when a refill adds no new unsynced key. Existing entries are
        // never reset, so keys already marked synced are not fetched again.
        populateJobList(jobList)
        var count = 0
        while (hasPendingJobs(jobList)) {
            // count carries over between passes, so progress keeps rising. For example, 3 keys
            // show 1/3 to 3/3, then 2 new keys show 4/5 and 5/5.
            count = processJobs(jobList, count)
            populateJobList(jobList)
        }
        notificationManager.dismissSyncDetails()
        RUNNING = false
        throwPendingError()
    }

    fun processJobs(jobs: MutableMap<String, SyncStatus>, count: Int): Int {
        var c = count
        Logger.debug(TAG, "Syncing job list")
        while (hasPendingJobs(jobs)) {
            val workKey = findNextUnsyncedJob(jobs)
            syncJob(workKey)
            // The key is marked synced whatever the fetch outcome, so a failed key is not retried
            // in this run.
            markJobSynced(workKey, jobs)
            c++
            notificationManager.showSyncDetailsProgress(c, jobs.size)
        }
        return c
    }

    fun syncJob(workKey: String?) {
        if (workKey != null) {
            Logger.debug(TAG, "Syncing $workKey")
            val singleJobUseCase = fetchSingleJobUseCaseFactory.createForKey(workKey)
            val work = singleJobUseCase.fetchByKey(workKey, false, true).cache()
            work.subscribe({ response ->
                Logger.debug(TAG, "$workKey synced ($response)")
            }) { error ->
                Logger.debug(TAG, "Could not sync $workKey")
                // The error is recorded rather than thrown, so the loop moves on to the next key.
                setError(ErrorCategory.fromThrowable(error))
            }
        }
    }

    fun populateJobList(jobList: MutableMap<String, SyncStatus>) {
        val jobsInArea = ArrayList<WorkRecord>()
        workListRepository.all.forEach { record ->
            if (record.rangeFilter != null) {
                jobsInArea.add(record)
            }
        }
        jobsInArea.forEach { record ->
            if (!jobList.containsKey(record.pk)) {
                jobList[record.pk] = SyncStatus(synced = false)
            }
        }
    }

    fun findNextUnsyncedJob(jobList: Map<String, SyncStatus>): String? {
        for ((key, value) in jobList) {
            if (!value.synced) {
                return key
            }
        }
        return null
    }

    fun markJobSynced(workKey: String?, jobList: Map<String, SyncStatus>) {
        if (workKey != null) {
            // This changes the SyncStatus object in place, which is why a read-only Map is enough
            // here.
            jobList[workKey]?.synced = true
        }
    }

    @Throws(NetworkException::class)
    override fun onRun() {
        try {
            Logger.debug(TAG, "Starting")
            syncAllJobs()
            Logger.debug(TAG, "Finished")
        } catch (e: Exception) {
            // If a fetch already recorded an error, that error is kept and the exception is only
            // logged; otherwise the exception becomes the error.
            val pendingError = lastError
            if (pendingError == null) {
                Logger.error(TAG, "Exception not defined", e)
                setError(ErrorCategory.fromThrowable(e))
            } else {
                Logger.debug(TAG, "Exception defined $pendingError")
            }
        } finally {
            // RUNNING is reset here too, because an exception can skip the reset in syncAllJobs.
            RUNNING = false
            Logger.debug(TAG, "Stopped RUNNING=$RUNNING")
            throwPendingError()
        }
    }

    override fun onStop() {}

    override fun getRetryConstraint(
            throwable: Throwable,
            runCount: Int,
            maxRunCount: Int
    ): RetryConstraint {
        val errorCategory = ErrorCategory.fromThrowable(throwable)
        // NOT_FOUND, ERROR_WITH_MESSAGE and BAD_REQUEST cancel the job; every other category uses
        // baseRetry.
        return if (isNonRetryableError(errorCategory)) {
            RetryConstraint.CANCEL
        } else baseRetry
    }

    override fun onFailure(
            runCount: Int,
            throwable: Throwable
    ) {
        RUNNING = false
    }

    override fun inject(application: ThorApplication?) {
        JobServiceInjector.get(application?.injector).inject(this)
    }

    companion object {
        private const val TAG = "DownloadJobDetails"
        private const val NAME = "DownloadJobDetails"
        private const val PRIORITY = 1

        private var RUNNING: Boolean = false

        /** Returns whether the download is currently running. */
        val isRunning: Boolean
            get() = RUNNING
    }
}
