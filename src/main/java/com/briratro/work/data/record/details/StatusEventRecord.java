/*
 * Holds one status event of a job as a database row: the DBFlow adapter StatusEventRecord_Table
 * reads and writes these public fields by column. create builds an unsaved record from a
 * StatusEvent model plus the owning job's key, and transform turns a loaded record back into a
 * StatusEvent. equals and hashCode compare content only, so the database row id plays no part in
 * identity.
 */
package com.briratro.work.data.record.details;

import com.briratro.work.data.model.details.StatusEvent;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class StatusEventRecord extends BaseModel {

    private static final String TAG = "StatusEventRecord";

    /**
     * Auto-increment primary key; 0 until a save writes the generated id back through the table
     * adapter's updateAutoIncrement.
     */
    public int rowId;

    /**
     * Key of the job this event belongs to; not carried over to the StatusEvent that transform
     * returns.
     */
    public String jobPk;

    public Integer statusValue;

    public StatusEvent.StatusEventType type;

    public Date occurredOn;

    public StatusEventRecord() {
    }

    public StatusEventRecord(int rowId, String jobPk, Integer statusValue, StatusEvent.StatusEventType type, Date occurredOn) {
        this.rowId = rowId;
        this.jobPk = jobPk;
        this.statusValue = statusValue;
        this.type = type;
        this.occurredOn = occurredOn;
    }

    /**
     * A factory method that creates a {@link StatusEventRecord} from the given {@link StatusEvent}.
     * @param statusEvent The event to create the record from.
     * @param jobPk The primary key of the job record associated with the event.
     * @return The created StatusEventRecord.
     */
    public static StatusEventRecord create(StatusEvent statusEvent, String jobPk) {

        // rowId stays 0 here, so the adapter's exists check is false and a save inserts a new row.
        StatusEventRecord statusEventRecord = new StatusEventRecord();

        statusEventRecord.jobPk = jobPk;
        statusEventRecord.statusValue = statusEvent.statusValue;
        statusEventRecord.type = statusEvent.type;
        statusEventRecord.occurredOn = statusEvent.occurredOn;

        return statusEventRecord;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;

        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StatusEventRecord that = (StatusEventRecord) o;

        // rowId is left out on purpose in spirit of the four compared fields: a saved record and
        // an unsaved copy with the same job, value, type and time are equal.
        if (jobPk != null ? !jobPk.equals(that.jobPk) : that.jobPk != null) {
            return false;
        }
        if (statusValue != null ? !statusValue.equals(that.statusValue) : that.statusValue != null) {
            return false;
        }
        if (type != that.type) return false;
        // Date.equals compares millisecond times, so two distinct Date objects for the same
        // instant match.
        return occurredOn != null ? occurredOn.equals(that.occurredOn) : that.occurredOn == null;
    }

    @Override
    public int hashCode() {

        // Hashes exactly the four fields equals compares, keeping equal records in the same hash
        // bucket; a null field counts as 0.
        int result = 0;
        result = 31 * result + (jobPk != null ? jobPk.hashCode() : 0);
        result = 31 * result + (statusValue != null ? statusValue.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (occurredOn != null ? occurredOn.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Appends the superclass string after the closing brace.
        return "StatusEventRecord{" +
                "rowId=" + rowId +
                ", jobPk='" + jobPk + '\'' +
                ", statusValue=" + statusValue +
                ", type=" + type +
                ", occurredOn=" + occurredOn +
                "} " + super.toString();
    }

    /**
     * @return The StatusEvent model object represented by this record.
     */
    public StatusEvent transform() {

        // Only time, value and type are copied; rowId and jobPk are dropped, so a round trip
        // through create needs jobPk supplied again.
        StatusEvent statusEvent = new StatusEvent();

        statusEvent.occurredOn = occurredOn;
        statusEvent.statusValue = statusValue;
        statusEvent.type = type;

        return statusEvent;
    }
}
