/*
 * Turns one WorkRecord and an optional sync timestamp into the strings, flags and View visibility
 * values a job card shows, all computed once by init from the constructor. init copies the name,
 * address, contact label, contact flags, schedule text, type and priority, formats the sync time,
 * derives visibility, and sets the unscheduled flag from the record's range filter. equals and
 * hashCode work on these derived values, not on the record, so cards from different records that
 * would render alike compare equal. equals also checks userInfo, which hashCode leaves out.
 */
package jobcard.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.data.model.JobPriority;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.record.WorkRecord;

import app.jobstatus.Job;
import app.platform.DateUtils;
import app.util2.StringUtils;

public class JobCardViewModel {

    private String startEndTime;
    private String clientName;
    private String address;
    private String jobType;
    private String callLabel;
    private JobPriority jobPriority;
    private boolean unscheduled;
    private Job.JobStatus jobStatus;
    private boolean hasContactNumber;
    private boolean hasEmail;
    /**
     * Each of these holds View.VISIBLE or View.GONE and starts as GONE, so any value that the
     * chosen branch of updateVisibility does not assign stays hidden.
     */
    private int timeVisibility = View.GONE;
    private int addressVisibility = View.GONE;
    private int phoneVisibility = View.GONE;
    private int emailVisibility = View.GONE;
    private String lastSyncValue;
    private WorkRecord workRecord;
    private Drawable statusIcon;
    private UserInfo userInfo;

    /**
     * No status icon is passed, so statusIcon stays null.
     */
    public JobCardViewModel(WorkRecord workRecord, Long timestamp) {
        init(workRecord, null, timestamp);
    }

    /**
     * Compares the booleans first, then the strings null-safely, priority by reference, the four
     * visibility values, and userInfo last. workRecord, statusIcon, jobStatus and unscheduled play
     * no part.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JobCardViewModel jobCardViewModel = (JobCardViewModel) o;
        if (hasContactNumberEquals(jobCardViewModel) && hasEmailEquals(jobCardViewModel) && startEndTimeEquals(jobCardViewModel) && clientNameEquals(jobCardViewModel)) {
            if (addressEquals(jobCardViewModel) && jobTypeEquals(jobCardViewModel) && callLabelEquals(jobCardViewModel) && jobPriorityEquals(jobCardViewModel) && lastSyncEquals(jobCardViewModel) && timeVisibilityEquals(jobCardViewModel) && addressVisibilityEquals(jobCardViewModel) && phoneVisibilityEquals(jobCardViewModel) && emailVisibilityEquals(jobCardViewModel)) {
                if (!userInfoEquals(jobCardViewModel)) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // clientName, jobType and jobPriority may be null and hash as 0. The other string fields are
        // dereferenced directly. clientName and jobType come straight from the record. userInfo is
        // left out, which still keeps equal cards hashing alike.
        return (((((((((((this.startEndTime.hashCode() * 31 + Objects.hashCode(this.clientName)) * 31 + this.address.hashCode()) * 31
                + Objects.hashCode(this.jobType)) * 31 + this.callLabel.hashCode()) * 31 + Objects.hashCode(this.jobPriority)) * 31
                + (this.hasContactNumber ? 1 : 0)) * 31 + (this.hasEmail ? 1 : 0)) * 31 + this.lastSyncValue.hashCode()) * 31
                + this.timeVisibility) * 31 + this.addressVisibility) * 31 + this.phoneVisibility) * 31 + this.emailVisibility;
    }

    /**
     * Prints the record and the user info but none of the visibility values.
     */
    @Override
    public String toString() {
        return "JobCardViewModel{startEndTime='" + this.startEndTime + '\'' + ", clientName='" + this.clientName + '\'' + ", address='" + this.address + '\'' + ", jobType='" + this.jobType + '\'' + ", callLabel='" + this.callLabel + '\'' + ", jobPriority=" + this.jobPriority + ", hasContactNumber=" + this.hasContactNumber + ", hasEmail=" + this.hasEmail + ", lastSyncValue='" + this.lastSyncValue + '\'' + ", workRecord=" + this.workRecord + ", userInfo=" + this.userInfo + '}';
    }

    public String getLastSyncValue() {
        return this.lastSyncValue;
    }


    public Job.JobStatus getJobStatus() {
        return this.jobStatus;
    }

    public boolean isUnscheduled() {
        return this.unscheduled;
    }

    public String getStartEndTime() {
        return this.startEndTime;
    }

    public boolean hasContactNumber() {
        return this.hasContactNumber;
    }

    public boolean hasEmail() {
        return this.hasEmail;
    }

    public String getAddress() {
        return this.address;
    }

    private void setJobType(String str) {
        this.jobType = str;
    }

    private void setCallLabel(String str) {
        this.callLabel = str;
    }

    private void setHasEmail(boolean z) {
        this.hasEmail = z;
    }

    private void init(WorkRecord workRecord, Drawable drawable, Long l) {
        this.workRecord = workRecord;
        this.statusIcon = drawable;
        setClientName(workRecord.getClientName());
        bindAddress(workRecord);
        bindContactName(workRecord);
        // This must be assigned before updateVisibility runs, because the not-dispatched branch
        // reads it to decide whether the phone is shown.
        this.hasContactNumber = workRecord.hasContactNumber();
        bindContact(workRecord);
        bindScheduledTime(workRecord);
        setJobType(workRecord.getType());
        this.jobPriority = workRecord.getPriority();
        bindLastSync(l);
        updateVisibility();
        // Only the UNSCHEDULED range filter marks the card unscheduled, and this flag is not part
        // of equals.
        this.unscheduled = workRecord.getRangeFilter() == DashboardFilter.UNSCHEDULED;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setClientName(String str) {
        this.clientName = str;
    }

    private void setStartEndTime(String str) {
        this.startEndTime = str;
    }

    /**
     * Builds an initial, a spaced dot and the last name with a trailing space: first name "Ana"
     * and last name "Lee" give "A . Lee ". The first name must be non-empty, since substring(0, 1)
     * needs one character.
     */
    private String formatContactName(WorkRecord workRecord) {
        return String.format("%s . %s ", new Object[]{workRecord.getContact().getFirstName().substring(0, 1), workRecord.getContact().getLastName()});
    }

    private String formatScheduledTime(WorkRecord workRecord) {
        return DateUtils.formatRange(workRecord.getScheduledStartDateTime(), workRecord.getScheduledFinishDateTime());
    }

    private boolean hasAddress(WorkRecord workRecord) {
        return workRecord.getAddress() != null;
    }

    private void bindAddress(WorkRecord workRecord) {
        // A record without an address yields an empty string rather than null.
        setAddress(hasAddress(workRecord) ? workRecord.getAddress().getFullAddress() : "");
    }

    private void bindContactName(WorkRecord workRecord) {
        // Without a contact name, the label is an empty string.
        setCallLabel(workRecord.hasContactName() ? formatContactName(workRecord) : "");
    }

    /**
     * hasEmail changes only when the record has contact details; otherwise it keeps its default of
     * false. An email that StringUtils.isNotEmpty rejects also gives false.
     */
    private void bindContact(WorkRecord workRecord) {
        if (workRecord.hasContactDetails()) {
            setHasEmail(StringUtils.isNotEmpty(workRecord.getContact().getEmail()));
        }
    }

    /**
     * A null or zero timestamp shows the dash placeholder; any other value goes through
     * DateUtils.timeAgo.
     */
    private void bindLastSync(Long l) {
        this.lastSyncValue = isValidId(l) ? DateUtils.timeAgo(l.longValue()) : StringUtils.dashPlaceholder();
    }

    private boolean isValidId(Long l) {
        return (l == null || l.longValue() == 0) ? false : true;
    }

    /**
     * An overdue start shows only the formatted start date; otherwise the card shows the
     * start-to-finish range.
     */
    private void bindScheduledTime(WorkRecord workRecord) {
        setStartEndTime(DateUtils.isOverdue(workRecord.getScheduledStartDateTime()) ? formatStartDate(workRecord) : formatScheduledTime(workRecord));
    }

    private String formatStartDate(WorkRecord workRecord) {
        return DateUtils.formatDateTime(workRecord.getScheduledStartDateTime());
    }

    /**
     * A known status other than JobDispatched hides time and address, shows email, and shows phone
     * only when there is a contact number. A null status takes the second branch: time is shown,
     * address only for a non-null userInfo that can reject the job, and phone and email keep GONE.
     * init assigns neither jobStatus nor userInfo, so a card fresh from the constructor takes this
     * second branch with the address GONE.
     */
    private void updateVisibility() {
        if (isNotDispatched()) {
            this.timeVisibility = View.GONE;
            this.addressVisibility = View.GONE;
            this.phoneVisibility = hasContactNumber() ? View.VISIBLE : View.GONE;
            this.emailVisibility = View.VISIBLE;
            return;
        }
        this.timeVisibility = View.VISIBLE;
        this.addressVisibility = isUserActive() ? View.VISIBLE : View.GONE;
    }

    /**
     * False for a null status, so a card without a status counts as dispatched.
     */
    private boolean isNotDispatched() {
        return getJobStatus() != null && getJobStatus() != Job.JobStatus.JobDispatched;
    }

    private boolean isUserActive() {
        UserInfo userInfo2 = this.userInfo;
        return userInfo2 != null && userInfo2.getCanRejectJob();
    }

    /**
     * Two nulls are equal, and a null is never equal to a non-null; otherwise String.equals
     * decides. The other string comparers follow the same rule.
     */
    private boolean clientNameEquals(JobCardViewModel jobCardViewModel) {
        String str = this.clientName;
        String str2 = jobCardViewModel.clientName;
        return str != null ? str.equals(str2) : str2 == null;
    }

    /**
     * True when both are null or when this userInfo equals the other's; a null here against a
     * non-null there gives false.
     */
    private boolean userInfoEquals(JobCardViewModel jobCardViewModel) {
        UserInfo userInfo2 = this.userInfo;
        if (userInfo2 == null && jobCardViewModel.userInfo == null) {
            return true;
        }
        if (userInfo2 != null && userInfo2.equals(jobCardViewModel.userInfo)) {
            return true;
        }
        return false;
    }

    private boolean hasContactNumberEquals(JobCardViewModel jobCardViewModel) {
        return this.hasContactNumber == jobCardViewModel.hasContactNumber;
    }

    private boolean hasEmailEquals(JobCardViewModel jobCardViewModel) {
        return this.hasEmail == jobCardViewModel.hasEmail;
    }

    private boolean startEndTimeEquals(JobCardViewModel jobCardViewModel) {
        String str = this.startEndTime;
        String str2 = jobCardViewModel.startEndTime;
        return str != null ? str.equals(str2) : str2 == null;
    }

    private boolean addressEquals(JobCardViewModel jobCardViewModel) {
        String str = this.address;
        String str2 = jobCardViewModel.address;
        return str != null ? str.equals(str2) : str2 == null;
    }

    private boolean jobTypeEquals(JobCardViewModel jobCardViewModel) {
        String str = this.jobType;
        String str2 = jobCardViewModel.jobType;
        return str != null ? str.equals(str2) : str2 == null;
    }

    private boolean callLabelEquals(JobCardViewModel jobCardViewModel) {
        String str = this.callLabel;
        String str2 = jobCardViewModel.callLabel;
        return str != null ? str.equals(str2) : str2 == null;
    }

    /**
     * Compared by reference, not with equals.
     */
    private boolean jobPriorityEquals(JobCardViewModel jobCardViewModel) {
        return this.jobPriority == jobCardViewModel.jobPriority;
    }

    private boolean lastSyncEquals(JobCardViewModel jobCardViewModel) {
        String str = this.lastSyncValue;
        return str != null ? str.equals(jobCardViewModel.lastSyncValue) : jobCardViewModel.lastSyncValue == null;
    }

    private boolean timeVisibilityEquals(JobCardViewModel jobCardViewModel) {
        return this.timeVisibility == jobCardViewModel.timeVisibility;
    }

    private boolean addressVisibilityEquals(JobCardViewModel jobCardViewModel) {
        return this.addressVisibility == jobCardViewModel.addressVisibility;
    }

    private boolean phoneVisibilityEquals(JobCardViewModel jobCardViewModel) {
        return this.phoneVisibility == jobCardViewModel.phoneVisibility;
    }

    private boolean emailVisibilityEquals(JobCardViewModel jobCardViewModel) {
        return this.emailVisibility == jobCardViewModel.emailVisibility;
    }

    public JobPriority getJobPriority() {
        return this.jobPriority;
    }

    public String getJobType() {
        return this.jobType;
    }

    public String getClientName() {
        return this.clientName;
    }
}
