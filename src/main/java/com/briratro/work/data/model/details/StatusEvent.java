package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.Status;

import app.model.converters.ISO8601Converter;
import app.model.converters.StatusEventEnumConverter;
import app.util2.Logger2;

import java.util.Date;

/**
 * Entity to encapsulate status event required information
 */
@JsonObject
public class StatusEvent {
    private static final String TAG = "StatusEvent";

    /**
     * NotSet is what getType reports when type is null.
     */
    public enum StatusEventType {
        NotSet,
        StatusChange,
        Travel,
        Pause
    }

    public enum ActivityStatus {
        None,
        Started,
        Paused,
        Resumed,
        Arrived;
    }

    public enum PauseState {
        None,
        Paused,
        Resumed;
    }

    @JsonField(name = "statusValue")
    public Integer statusValue;

    @JsonField(name = "type", typeConverter = StatusEventEnumConverter.class)
    public StatusEventType type;

    @JsonField(name = "occurredOn", typeConverter = ISO8601Converter.class)
    public Date occurredOn;

    /**
     * Is job cancelled.
     *
     * @return the boolean
     */
    public boolean isCancelled() {
        // isComplete has to come first. It guarantees statusValue is non-null before it is
        // compared with the code, so this never fails on a missing value.
        return isComplete() && type == StatusEventType.StatusChange && statusValue == Status.StatusCode.Cancelled.getCode();
    }

    /**
     * Is job rejected.
     *
     * @return the boolean
     */
    public boolean isRejected() {
        return isComplete() && type == StatusEventType.StatusChange && statusValue == Status.StatusCode.Rejected.getCode();
    }

    /**
     * Is job in progress.
     *
     * @return the boolean
     */
    public boolean isInProgress() {
        // Unlike isCancelled and isRejected, this does not check the event type, so a Travel or
        // Pause event with this value also counts.
        return isComplete() && statusValue == Status.StatusCode.InProgress.getCode();
    }

    /**
     * Gets pause state.
     *
     * @return the pause state
     */
    public PauseState getPauseState() {
        // statusValue is used as an index into the enum order: 0 is None, 1 is Paused, 2 is
        // Resumed. Reordering the constants changes the result. A null value throws
        // NullPointerException, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        return PauseState.values()[statusValue];
    }

    /**
     * Determines whether type and status value are set
     *
     * @return true if both are set
     */
    private boolean isComplete() {
        return type != null && statusValue != null;
    }

    /**
     * Checks whether status values differ
     *
     * @param statusEvent StatusEvent model for checking
     * @return true if status values differ, false otherwise
     */
    private boolean statusValueDiffers(StatusEvent statusEvent) {
        return statusValue != null ? !statusValue.equals(statusEvent.statusValue) : statusEvent.statusValue != null;
    }

    /**
     * Checks for equality of occurrence dates
     *
     * @param statusEvent StatusEvent model for checking
     * @return true if equal, false otherwise
     */
    private boolean occurredOnEquals(StatusEvent statusEvent) {
        return occurredOn != null ? occurredOn.equals(statusEvent.occurredOn) : statusEvent.occurredOn == null;
    }

    /**
     * Checks whether types differ
     *
     * @param statusEvent StatusEvent model for checking
     * @return true if types differ, false otherwise
     */
    private boolean typeDiffers(StatusEvent statusEvent) {
        return type != statusEvent.type;
    }

    /**
     * Gets current status of job
     *
     * @return status code
     */
    public Status.StatusCode getStatus() {
        // Passes the raw value to fromCode, including null.
        return Status.StatusCode.fromCode(statusValue);
    }

    /**
     * Gets current activity status
     *
     * @return the activity status
     */
    public ActivityStatus getActivityStatus() {
        // Indexes by enum order: 0 is None through 4 is Arrived. Reordering the constants changes
        // the result. A null value throws NullPointerException, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return ActivityStatus.values()[statusValue];
    }

    /**
     * Gets type of status event
     *
     * @return type of status event
     */
    public StatusEventType getType() {
        // Never returns null. The mapper serializes through this method, so a missing type is
        // written out as NotSet.
        if (type == null) {
            return StatusEventType.NotSet;
        }
        return type;
    }

    @Override
    public String toString() {
        return "StatusEvent{" +
                "statusValue=" + statusValue +
                ", type=" + type +
                ", occurredOn=" + occurredOn +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StatusEvent that = (StatusEvent) o;

        if (statusValueDiffers(that)) return false;
        if (typeDiffers(that)) return false;
        if (!occurredOnEquals(that)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = statusValue != null ? statusValue.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (occurredOn != null ? occurredOn.hashCode() : 0);
        return result;
    }

    /**
     * Determines whether object contains the minimum required attributes.
     *
     * @return true, if object is valid, and false otherwise
     */
    public boolean isValid() {
        // All three fields are required. Failures are logged at debug level only.
        boolean isValid = statusValue != null && type != null && occurredOn != null;

        if (!isValid) {
            Logger2.debug(TAG, TAG + " is not valid: " + this);
        }

        return isValid;
    }
}
