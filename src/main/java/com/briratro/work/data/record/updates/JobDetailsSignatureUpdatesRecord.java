/*
 * Holds one signature update for a job: the file reference, the URI, the signer and a timestamp,
 * plus a sync status that starts as NOT_SYNCED in the no-argument constructor. buildSignature
 * turns the record into a Signature, and refreshLastUpdate stamps the current time on it.
 */
package com.briratro.work.data.record.updates;

import com.briratro.work.data.model.details.Signature;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class JobDetailsSignatureUpdatesRecord extends BaseModel {

    /**
     * The fields are package-private, so the table adapter in this package reads and writes them
     * directly without the accessors.
     */
    int rowId;
    String jobPk;
    Long fileId;
    String uri;
    String signedBy;
    long lastUpdate;
    UpdateSyncStatus updateSyncStatus;

    public Signature buildSignature() {
        // The int rowId is widened to a Long and used as the signature's id, so a record that has
        // not been inserted yet yields id 0.
        return new Signature(Long.valueOf(rowId), uri, signedBy);
    }

    public Long getFileId() {
        return fileId;
    }

    public String getJobPk() {
        return jobPk;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSignedBy() {
        return signedBy;
    }

    public UpdateSyncStatus getUpdateSyncStatus() {
        return updateSyncStatus;
    }

    public String getUri() {
        return uri;
    }

    public void refreshLastUpdate() {
        // Stores milliseconds since the Unix epoch, taken from the system clock.
        this.lastUpdate = new Date().getTime();
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setJobPk(String jobPk) {
        this.jobPk = jobPk;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSignedBy(String signedBy) {
        this.signedBy = signedBy;
    }

    public void setUpdateSyncStatus(UpdateSyncStatus updateSyncStatus) {
        this.updateSyncStatus = updateSyncStatus;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public JobDetailsSignatureUpdatesRecord() {
        updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    }

    /**
     * Takes the status as given, so unlike the no-argument constructor it can leave
     * updateSyncStatus null.
     */
    public JobDetailsSignatureUpdatesRecord(int rowId, String jobPk, Long fileId, String uri, String signedBy, long lastUpdate, UpdateSyncStatus syncStatus) {
        this.rowId = rowId;
        this.jobPk = jobPk;
        this.fileId = fileId;
        this.uri = uri;
        this.signedBy = signedBy;
        this.lastUpdate = lastUpdate;
        this.updateSyncStatus = syncStatus;
    }

    @Override
    public String toString() {
        return "JobDetailsSignatureUpdatesRecord{" +
                "rowId=" + rowId +
                ", jobPk='" + jobPk + '\'' +
                ", fileId=" + fileId +
                ", uri='" + uri + '\'' +
                ", signedBy='" + signedBy + '\'' +
                ", lastUpdate=" + lastUpdate +
                ", updateSyncStatus=" + updateSyncStatus +
                '}';
    }
}
