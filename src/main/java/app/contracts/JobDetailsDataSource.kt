/*
 * Declares the job-detail operations a caller can use without knowing the backing store. They
 * cover flagging, loading details through a ResultCallback or an Rx Action1 listener, and
 * recording arrival and departure with an optional location. They also cover the accept, start,
 * pause, complete and cancel transitions, clearing caches and checking per record whether edits or
 * deletion are allowed.
 */
package app.contracts

import android.location.Location
import app.callback2.ResultCallback
import app.jobsync.SyncManager
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.data.model.details.Equipment
import com.briratro.work.data.model.details.File
import com.briratro.work.data.record.JobDetailsRecord
import com.briratro.work.data.record.WorkRecord

interface JobDetailsDataSource {

    fun setJobFlag(job: WorkInfo, flagged: Boolean, callback: ResultCallback<Void>)

    fun loadJobDetails(job: WorkInfo, listener: rx.functions.Action1<JobDetailsRecord>)

    /**
     * Location is nullable, so an arrival can be recorded without a position fix.
     */
    fun recordArrival(job: WorkInfo, location: Location?)

    fun recordDeparture(job: WorkInfo, location: Location?)

    fun getEquipment(jobId: String): List<Equipment>

    fun getFiles(jobId: String): List<File>

    fun removeJob(job: WorkInfo)

    fun updateStatus(job: WorkInfo, stateCode: Int)

    fun hasDetails(job: WorkInfo): Boolean

    fun fetchJobStatus(job: WorkInfo, listener: rx.functions.Action1<SyncManager.SyncState>)

    fun clearAll()

    /**
     * Nullable result: callers must handle a job with no stored details.
     */
    fun getJobDetails(job: WorkInfo): JobDetailsRecord?

    fun clearCache()

    fun refreshJob(job: WorkInfo)

    fun isOnline(): Boolean

    fun cancelJob(job: WorkInfo)

    fun startJob(job: WorkInfo)

    fun pauseJob(job: WorkInfo)

    fun completeJob(job: WorkInfo)

    fun acceptJob(job: WorkInfo)

    fun isRecordEditable(record: WorkRecord): Boolean

    fun isRecordDeletable(record: WorkRecord): Boolean
}
