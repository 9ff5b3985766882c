/*
 * Holds one pending local change to a job's completion notes as a DBFlow model row. The row is
 * keyed to the job by pk, and its sync status starts as NOT_SYNCED. The constructors and setters
 * fill the fields. The fields are package-private, so the table adapter in the same package reads
 * and writes them directly when saving and loading. refreshLastUpdate stamps the change time, and
 * withCompletionNotes allows the notes to be set in a chained call.
 */
package com.briratro.work.data.record.updates;

import com.briratro.work.data.record.JobDetailsRecord;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class CompletionNotesUpdatesRecord extends BaseModel {

    /**
     * Database-assigned auto-increment key; it stays 0 until the row is inserted, and the
     * adapter's exists check treats 0 as unsaved.
     */
    int rowId;

    String pk;
    String completionNotes;
    /**
     * Persisted by the adapter under the column name syncStatus, stored as the enum constant's
     * name.
     */
    UpdateSyncStatus updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    long lastUpdate;

    public CompletionNotesUpdatesRecord() {
    }

    /**
     * Copies only the job's pk; completionNotes stays null and lastUpdate stays 0 until they are
     * set or refreshed.
     */
    public CompletionNotesUpdatesRecord(JobDetailsRecord jobDetailsRecord) {
        this.pk = jobDetailsRecord.getPk();
        this.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    }

    public CompletionNotesUpdatesRecord(String pk) {
        this.pk = pk;
        this.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    }

    public String getCompletionNotes() {
        return completionNotes;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getPk() {
        return pk;
    }

    public int getRowId() {
        return rowId;
    }

    public UpdateSyncStatus getUpdateSyncStatus() {
        return updateSyncStatus;
    }

    public void refreshLastUpdate() {
        // Stores the current time as milliseconds since the epoch.
        lastUpdate = new Date().getTime();
    }

    public void setCompletionNotes(String completionNotes) {
        this.completionNotes = completionNotes;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setUpdateSyncStatus(UpdateSyncStatus updateSyncStatus) {
        this.updateSyncStatus = updateSyncStatus;
    }

    @Override
    public String toString() {
        return "JobDetailsUpdatesRecord{" +
                "rowId=" + rowId +
                ", pk='" + pk + '\'' +
                ", completionNotes='" + completionNotes + '\'' +
                ", updateSyncStatus=" + updateSyncStatus +
                ", lastUpdate=" + lastUpdate +
                '}';
    }

    /**
     * Mutates this instance and returns it, so creation and filling can be chained in one
     * expression.
     */
    public CompletionNotesUpdatesRecord withCompletionNotes(String completionNotes) {
        this.completionNotes = completionNotes;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompletionNotesUpdatesRecord that = (CompletionNotesUpdatesRecord) o;

        // rowId and lastUpdate take part in equality, so the same edit compares unequal before and
        // after it is saved or refreshed.
        if (rowId != that.rowId) return false;
        if (lastUpdate != that.lastUpdate) return false;
        if (pk != null ? !pk.equals(that.pk) : that.pk != null) return false;
        if (completionNotes != null ? !completionNotes.equals(that.completionNotes) : that.completionNotes != null)
            return false;
        return updateSyncStatus == that.updateSyncStatus;

    }

    @Override
    public int hashCode() {
        int result = rowId;
        result = 31 * result + (pk != null ? pk.hashCode() : 0);
        result = 31 * result + (completionNotes != null ? completionNotes.hashCode() : 0);
        result = 31 * result + (updateSyncStatus != null ? updateSyncStatus.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its halves; for example, 2^32+5 gives
        // (2^32+5)^1 = 2^32+4, which casts to 4.
        result = 31 * result + (int) (lastUpdate ^ (lastUpdate >>> 32));
        return result;
    }
}
