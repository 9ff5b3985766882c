/*
 * Holds one pending change to a job's photo, persisted through DBFlow's BaseModel, with a sync
 * status and a deleted flag that marks the record instead of removing the row. The no-argument
 * constructor starts a record as NOT_SYNCED and not deleted. refreshLastUpdate stamps the current
 * time on the record.
 */
package com.briratro.work.data.record.updates;

import android.webkit.MimeTypeMap;

import com.raizlabs.android.dbflow.structure.BaseModel;

import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.util.Date;

public class JobDetailsPhotoUpdatesRecord extends BaseModel {
  int rowId;
  String jobPk;
  Long fileId;
  String uri;
  String name;
  String displayName;
  long lastUpdate;
  boolean isDeleted;
  UpdateSyncStatus updateSyncStatus;

  /**
   * Takes every field as given, including rowId and sync status, whereas the no-argument
   * constructor applies the defaults.
   */
  public JobDetailsPhotoUpdatesRecord(int rowId, String jobPk, Long fileId, String uri, String name, String displayName, long lastUpdate, boolean isDeleted, UpdateSyncStatus updateSyncStatus) {
    this.rowId = rowId;
    this.jobPk = jobPk;
    this.fileId = fileId;
    this.uri = uri;
    this.name = name;
    this.displayName = displayName;
    this.lastUpdate = lastUpdate;
    this.isDeleted = isDeleted;
    this.updateSyncStatus = updateSyncStatus;
  }

  public JobDetailsPhotoUpdatesRecord() {
    this.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    this.isDeleted = false;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public boolean getDeleted() {
    return isDeleted;
  }

  public void setDeleted(boolean deleted) {
    isDeleted = deleted;
  }

  public boolean isNotDeleted() {
    return !isDeleted;
  }

  public UpdateSyncStatus getUpdateSyncStatus() {
    return updateSyncStatus;
  }

  public void setUpdateSyncStatus(UpdateSyncStatus updateSyncStatus) {
    this.updateSyncStatus = updateSyncStatus;
  }

  public String getJobPk() {
    return jobPk;
  }

  public void setJobPk(String jobPk) {
    this.jobPk = jobPk;
  }

  public Long getFileId() {
    return fileId;
  }

  public void setFileId(Long fileId) {
    this.fileId = fileId;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public long getLastUpdate() {
    return lastUpdate;
  }

  public void setLastUpdate(long lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  public int getRowId() {
    return rowId;
  }

  public void setRowId(int rowId) {
    this.rowId = rowId;
  }

  public void refreshLastUpdate() {
    // Stores milliseconds since the Unix epoch, read from the current clock.
    this.lastUpdate = new Date().getTime();
  }

  public String getNameWithExtension() {
    CommonUtils.requireAll(name, uri);
    String ext = MimeTypeMap.getFileExtensionFromUrl(uri);
    if (hasNoExtension(name, ext)) {
      return String.format("%s.%s", name, ext);
    }
    return name;
  }

  private boolean hasNoExtension(String name, String ext) {
    // A null extension from MimeTypeMap means there is nothing to append, so the name is kept as
    // is.
    return ext != null && StringUtils.doesNotEndWith(name, ext);
  }

  @Override
  public String toString() {
    return "JobDetailsPhotoUpdatesRecord{" +
      "rowId=" + rowId +
      ", jobPk='" + jobPk + '\'' +
      ", fileId=" + fileId +
      ", uri='" + uri + '\'' +
      ", name='" + name + '\'' +
      ", displayName='" + displayName + '\'' +
      ", lastUpdate=" + lastUpdate +
      ", isDeleted=" + isDeleted +
      ", updateSyncStatus=" + updateSyncStatus +
      '}';
  }
}
