/*
 * Holds one set of invoice values for a job as a DBFlow BaseModel: dates, notes, email recipients
 * and body, and photo and document id lists, keyed by jobPk. It also carries a sync status that
 * starts as NOT_SYNCED and a lastUpdate timestamp in epoch milliseconds. Callers fill the fields
 * through the setters and stamp the time with refreshLastUpdate. equals and hashCode cover every
 * field, including rowId, so two records match only when all of their values agree.
 */
package com.briratro.work.data.record.updates;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

public class InvoiceUpdatesRecord extends BaseModel {
    /**
     * The list fields store and return the caller's own list references without copying, so later
     * changes to a passed list show through the record and through equals and hashCode.
     */
    private List<Long> documentIds;
    private Date dueDate;
    private String emailBody;
    private List<String> emailRecipients;
    private Date invoiceDate;
    private String invoiceNotes;
    private String jobPk;
    private long lastUpdate;
    private List<Long> photoIds;
    /**
     * Package-private rather than private, so code in this package can read and assign the key
     * directly; it stays 0 until a value is set.
     */
    int rowId;
    /**
     * New records start as NOT_SYNCED; the setter also accepts null, and equals and hashCode both
     * allow for that.
     */
    private UpdateSyncStatus updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InvoiceUpdatesRecord invoiceUpdatesRecord = (InvoiceUpdatesRecord) obj;
        // The primitive fields are compared first as the cheap check. After that, each nullable
        // field counts as equal when both sides are null or equals() agrees, and lists compare
        // element by element in order.
        if (this.rowId != invoiceUpdatesRecord.rowId || this.lastUpdate != invoiceUpdatesRecord.lastUpdate) {
            return false;
        }
        if (this.jobPk != null ? !this.jobPk.equals(invoiceUpdatesRecord.jobPk) : invoiceUpdatesRecord.jobPk != null) {
            return false;
        }
        if (this.dueDate != null ? !this.dueDate.equals(invoiceUpdatesRecord.dueDate) : invoiceUpdatesRecord.dueDate != null) {
            return false;
        }
        if (this.invoiceDate != null ? !this.invoiceDate.equals(invoiceUpdatesRecord.invoiceDate) : invoiceUpdatesRecord.invoiceDate != null) {
            return false;
        }
        if (this.invoiceNotes != null ? !this.invoiceNotes.equals(invoiceUpdatesRecord.invoiceNotes) : invoiceUpdatesRecord.invoiceNotes != null) {
            return false;
        }
        if (this.emailRecipients != null ? !this.emailRecipients.equals(invoiceUpdatesRecord.emailRecipients) : invoiceUpdatesRecord.emailRecipients != null) {
            return false;
        }
        if (this.emailBody != null ? !this.emailBody.equals(invoiceUpdatesRecord.emailBody) : invoiceUpdatesRecord.emailBody != null) {
            return false;
        }
        if (this.photoIds != null ? !this.photoIds.equals(invoiceUpdatesRecord.photoIds) : invoiceUpdatesRecord.photoIds != null) {
            return false;
        }
        if (this.documentIds != null ? !this.documentIds.equals(invoiceUpdatesRecord.documentIds) : invoiceUpdatesRecord.documentIds != null) {
            return false;
        }
        return this.updateSyncStatus == invoiceUpdatesRecord.updateSyncStatus;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A 31-multiplier chain over the fields used by equals, with each null field adding 0, so
        // records that are equal get the same hash.
        int hashCode = ((((((((((((((((this.rowId * 31) + (this.jobPk != null ? this.jobPk.hashCode() : 0)) * 31) + (this.dueDate != null ? this.dueDate.hashCode() : 0)) * 31) + (this.invoiceDate != null ? this.invoiceDate.hashCode() : 0)) * 31) + (this.invoiceNotes != null ? this.invoiceNotes.hashCode() : 0)) * 31) + (this.emailRecipients != null ? this.emailRecipients.hashCode() : 0)) * 31) + (this.emailBody != null ? this.emailBody.hashCode() : 0)) * 31) + (this.photoIds != null ? this.photoIds.hashCode() : 0)) * 31) + (this.documentIds != null ? this.documentIds.hashCode() : 0)) * 31;
        if (this.updateSyncStatus != null) {
            i = this.updateSyncStatus.hashCode();
        }
        // The long lastUpdate is folded to an int by XOR of its high and low halves: for
        // lastUpdate = 4294967297 the shift gives 1, the XOR gives 4294967296, and the int cast
        // keeps the low 32 bits, which are 0.
        return ((hashCode + i) * 31) + ((int) (this.lastUpdate ^ (this.lastUpdate >>> 32)));
    }

    public List<Long> getDocumentIds() {
        return this.documentIds;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public String getEmailBody() {
        return this.emailBody;
    }

    public List<String> getEmailRecipients() {
        return this.emailRecipients;
    }

    public Date getInvoiceDate() {
        return this.invoiceDate;
    }

    public String getInvoiceNotes() {
        return this.invoiceNotes;
    }

    public String getJobPk() {
        return this.jobPk;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public List<Long> getPhotoIds() {
        return this.photoIds;
    }

    public int getRowId() {
        return this.rowId;
    }

    public UpdateSyncStatus getUpdateSyncStatus() {
        return this.updateSyncStatus;
    }

    public void refreshLastUpdate() {
        // Sets lastUpdate to the current wall-clock time as Date.getTime returns it, in
        // milliseconds since the epoch.
        this.lastUpdate = new Date().getTime();
    }

    public void setDocumentIds(List<Long> documentIds) {
        this.documentIds = documentIds;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public void setEmailRecipients(List<String> emailRecipients) {
        this.emailRecipients = emailRecipients;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNotes(String invoiceNotes) {
        this.invoiceNotes = invoiceNotes;
    }

    public void setJobPk(String jobPk) {
        this.jobPk = jobPk;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPhotoIds(List<Long> photoIds) {
        this.photoIds = photoIds;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setUpdateSyncStatus(UpdateSyncStatus updateSyncStatus) {
        this.updateSyncStatus = updateSyncStatus;
    }
}
