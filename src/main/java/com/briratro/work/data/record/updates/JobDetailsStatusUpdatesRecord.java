/*
 * Carries one status event for a job, together with coordinates, a sync status and a last-update
 * time. create builds a record from a StatusEvent and transform turns it back into one.
 */
package com.briratro.work.data.record.updates;

import com.briratro.work.data.model.details.StatusEvent;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class JobDetailsStatusUpdatesRecord extends BaseModel {

    private static final String TAG = "JobDetailsStatusUpdatesRecord";

    public int rowId;
    public String jobPk;
    public Integer statusValue;
    public StatusEvent.StatusEventType type;
    public Date occurredOn;
    public UpdateSyncStatus updateSyncStatus;
    public Double lat;
    public Double lng;
    public long lastUpdate;

    public static JobDetailsStatusUpdatesRecord create(StatusEvent statusEvent, String jobPk) {
        // Only jobPk and the three event fields are copied; rowId stays 0, lat and lng stay null,
        // lastUpdate stays 0, and updateSyncStatus stays null until set elsewhere.
        JobDetailsStatusUpdatesRecord record = new JobDetailsStatusUpdatesRecord();
        record.jobPk = jobPk;
        record.statusValue = statusEvent.statusValue;
        record.type = statusEvent.type;
        record.occurredOn = statusEvent.occurredOn;
        return record;
    }

    @Override
    public String toString() {
        return "JobDetailsStatusUpdatesRecord{" +
                "rowId=" + rowId +
                ", jobPk='" + jobPk + '\'' +
                ", statusValue=" + statusValue +
                ", type=" + type +
                ", occurredOn=" + occurredOn +
                ", updateSyncStatus=" + updateSyncStatus +
                ", lat=" + lat +
                ", lng=" + lng +
                ", lastUpdate=" + lastUpdate +
                "} " + super.toString();
    }

    public StatusEvent transform() {
        // The reverse of create: lat, lng, rowId, the sync status and lastUpdate are not carried
        // into the event.
        StatusEvent statusEvent = new StatusEvent();
        statusEvent.occurredOn = occurredOn;
        statusEvent.statusValue = statusValue;
        statusEvent.type = type;
        return statusEvent;
    }

    public void refreshLastUpdate() {
        // Epoch milliseconds from the current system clock.
        this.lastUpdate = new Date().getTime();
    }

}
