/*
 * Turns a WorkRecord into a WorkCardViewModel for the work card list. mapWithExtras first builds
 * the fixed fields from the record. applyJobType, applyActionVisibility and applyPriority then
 * change the var fields of that same instance. map calls it with no drawable, job status or user
 * info.
 */
package app.workcard

import android.graphics.drawable.Drawable
import android.view.View
import app.util2.normalizeDate
import app.jobstatus.Job
import app.platform.DateUtils
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.model.UserInfo
import com.briratro.work.data.record.WorkRecord
import java.util.Date

class WorkCardViewModelMapper {

    private fun getAddressText(record: WorkRecord): String = record.address?.fullAddress ?: ""

    /**
     * A missing start falls back to the current time before normalizeDate is applied.
     */
    private fun getScheduledStartDate(record: WorkRecord): Date {
        val start = record.scheduledStartDateTime ?: Date()
        return start.normalizeDate()
    }

    /**
     * An overdue start shows a single date-time, and any other start shows a range whose finish
     * may be null.
     */
    private fun getScheduledTimeText(record: WorkRecord): String {
        val start = record.scheduledStartDateTime ?: Date()
        return if (DateUtils.isOverdue(start)) {
            DateUtils.formatDateTime(start)
        } else {
            DateUtils.formatRange(start, record.scheduledFinishDateTime)
        }
    }

    /**
     * A null status counts as not dispatched, so map() always takes the call-and-navigate branch.
     */
    private fun isNotDispatched(jobStatus: Job.JobStatus?): Boolean {
        return jobStatus != Job.JobStatus.JobDispatched
    }

    /**
     * Without user info, the reject button stays hidden.
     */
    private fun isInfoEnabled(info: UserInfo?): Boolean {
        return info?.canRejectJob ?: false
    }

    /**
     * Dispatched jobs show accept, and reject only when the user info allows it, while call and
     * navigate keep their GONE defaults. Any other status shows call when a contact number exists,
     * and always shows navigate.
     */
    private fun applyActionVisibility(record: WorkRecord, jobStatus: Job.JobStatus?, info: UserInfo?, vm: WorkCardViewModel) {
        if (isNotDispatched(jobStatus)) {
            vm.acceptButtonVisibility = View.GONE
            vm.rejectButtonVisibility = View.GONE
            vm.callButtonVisibility = if (record.hasContactNumber()) View.VISIBLE else View.GONE
            vm.navigateButtonVisibility = View.VISIBLE
        } else {
            vm.acceptButtonVisibility = View.VISIBLE
            vm.rejectButtonVisibility = if (isInfoEnabled(info)) View.VISIBLE else View.GONE
        }
    }

    /**
     * The label and colour are copied even when hasPriority() is false; only the visibility
     * depends on it.
     */
    private fun applyPriority(record: WorkRecord, vm: WorkCardViewModel) {
        val priority = record.priority
        vm.jobPriority = priority?.longLabelRes
        vm.jobPriorityColour = priority?.colorRes
        vm.jobPriorityVisibility = if (priority != null && priority.hasPriority()) View.VISIBLE else View.GONE
    }

    /**
     * A null type becomes empty, which hides the job type.
     */
    private fun applyJobType(record: WorkRecord, vm: WorkCardViewModel) {
        vm.jobType = record.type ?: ""
        vm.jobTypeVisibility = if (vm.jobType.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun map(workRecord: WorkRecord): WorkCardViewModel = mapWithExtras(workRecord)

    fun mapWithExtras(
        workRecord: WorkRecord,
        statusDrawable: Drawable? = null,
        jobStatus: Job.JobStatus? = null,
        info: UserInfo? = null
    ): WorkCardViewModel {
        val viewModel = WorkCardViewModel(
            jobPk = workRecord.pk,
            coordinates = workRecord.coordinates,
            jobNumber = null,
            jobDate = getScheduledStartDate(workRecord),
            startEndTime = getScheduledTimeText(workRecord),
            clientName = workRecord.clientName,
            address = getAddressText(workRecord),
            isUnscheduledWork = workRecord.isUnscheduled(),
            statusDrawable = statusDrawable
        )
        // Each of these writes a separate set of var fields, so their order does not change the
        // result.
        applyJobType(workRecord, viewModel)
        applyActionVisibility(workRecord, jobStatus, info, viewModel)
        applyPriority(workRecord, viewModel)
        return viewModel
    }

    /**
     * A record counts as unscheduled only when its rangeFilter is DashboardFilter.UNSCHEDULED.
     */
    private fun WorkRecord.isUnscheduled(): Boolean {
        return rangeFilter == DashboardFilter.UNSCHEDULED
    }
}
