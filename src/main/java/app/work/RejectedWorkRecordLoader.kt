/*
 * Loads a single work record from the repository and, when the database says the record can be
 * rejected, sets its status to Rejected before passing it to the listener. A missing record is
 * reported as GENERIC_ERROR.
 */
package app.work

import app.callback2.ResultCallback
import app.db.Exporter2
import app.error.ErrorCategory
import app.work.repository.Logger2
import com.briratro.work.data.model.Status
import com.briratro.work.data.model.Status.StatusCode
import com.briratro.work.data.record.WorkRecord
import worklog.WorkRecordLoader

class RejectedWorkRecordLoader(private val workDBGateway: Exporter2,
                               private val workRepository: Logger2) : WorkRecordLoader {

    override fun loadRecord(jobPk: String, listener: ResultCallback<WorkRecord>) {
        val cachedRecord = workRepository.findRecord(jobPk)
        if (cachedRecord != null) {
            markRejected(cachedRecord)
            listener.onSuccess("Work loaded", cachedRecord)
        } else {
            listener.onFailure("Work not found", ErrorCategory.GENERIC_ERROR)
        }
    }

    private fun markRejected(record: WorkRecord) {
        if (workDBGateway.canBeRejected(record)) {
            val code = StatusCode.Rejected
            // Only the record object returned by findRecord gets the new status; nothing in this
            // method writes it back to workDBGateway.
            record.status = Status(code.getCode(), code.name)
        }
    }
}
