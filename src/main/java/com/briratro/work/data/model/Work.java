/*
 * Holds one work item as carried in JSON: its ids, code, type, status, priority, client contact,
 * location, and scheduled and actual start and finish times. The JsonField annotations name the
 * JSON keys and converters that the generated mapper uses, and the public fields and setters let
 * that mapper fill instances. equals and hashCode cover all seventeen fields, so two items are
 * equal only when all of their data matches. Validator decides whether an item is usable by
 * requiring some fields and rejecting some status ids, and parseJobPk reads the number out of a
 * job key.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.model.converters.ISO8601Converter;
import app.model.converters.ModelEnumConverter;
import app.model.converters.ModelOneBasedEnumConverter;
import app.util2.JobPkParser;

import java.util.Date;
import java.util.Objects;

@JsonObject
public class Work {

    /**
     * Drops the string form of WorkType.JOB plus one separator character, then parses the rest as
     * a Long; a null key throws NullPointerException, a non-numeric remainder throws
     * NumberFormatException, and a key shorter than that prefix throws
     * StringIndexOutOfBoundsException.
     */
    public static Long parseJobPk(String jobPk) {
        if (jobPk.length() < 4)
            throw new IllegalArgumentException("jobPk should be a valid jobPk (example: JOB_1234)");

        return Long.valueOf(jobPk.substring(WorkType.JOB.toString().length() + 1));
    }

    /**
     * Three states, of which isActiveOrCompleted is true for every one except PAST.
     */
    public enum WorkState {
        ACTIVE,
        COMPLETED,
        PAST;

        public boolean isActiveOrCompleted() {
            return this == ACTIVE || this == COMPLETED;
        }
    }

    /**
     * Stored under the JSON key id rather than workId.
     */
    @JsonField(name = "id")
    public long workId;

    @JsonField(name = "jobId")
    public long jobId;

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "typeId")
    public Integer typeId;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "status")
    public Status status;

    /**
     * Has no setter; the mapper assigns this public field directly.
     */
    @JsonField(name = "isPaused")
    public boolean isPaused;

    /**
     * Stays null when the JSON has no priority key, and Validator then rejects the item.
     */
    @JsonField(name = "priority", typeConverter = ModelEnumConverter.class)
    public JobPriority priority;

    @JsonField(name = "clientName")
    public String clientName;

    @JsonField(name = "contact")
    public Contact contact;

    @JsonField(name = "address")
    public Address address;

    @JsonField(name = "coordinates")
    public Coordinates coordinates;

    @JsonField(name = "scheduledStartDateTime", typeConverter = ISO8601Converter.class)
    public Date scheduledStartDateTime;

    @JsonField(name = "scheduledFinishDateTime", typeConverter = ISO8601Converter.class)
    public Date scheduledFinishDateTime;

    @JsonField(name = "actualStartDateTime", typeConverter = ISO8601Converter.class)
    public Date actualStartDateTime;

    @JsonField(name = "actualFinishDateTime", typeConverter = ISO8601Converter.class)
    public Date actualFinishDateTime;

    /**
     * Converted with ModelOneBasedEnumConverter, unlike priority, which uses ModelEnumConverter.
     */
    @JsonField(name = "workType", typeConverter = ModelOneBasedEnumConverter.class)
    public WorkType workType;

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public void setPriority(JobPriority priority) {
        this.priority = priority;
    }

    public void setScheduledFinishDateTime(Date scheduledFinishDateTime) {
        this.scheduledFinishDateTime = scheduledFinishDateTime;
    }

    public void setScheduledStartDateTime(Date scheduledStartDateTime) {
        this.scheduledStartDateTime = scheduledStartDateTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setWorkType(WorkType workType) {
        this.workType = workType;
    }

    public long getWorkId() {
        return workId;
    }

    public long getJobId() {
        return jobId;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getScheduledStartDateTime() {
        return scheduledStartDateTime;
    }

    public Date getScheduledFinishDateTime() {
        return scheduledFinishDateTime;
    }

    public Date getActualStartDateTime() {
        return actualStartDateTime;
    }

    public void setActualStartDateTime(Date actualStartDateTime) {
        this.actualStartDateTime = actualStartDateTime;
    }

    public Date getActualFinishDateTime() {
        return actualFinishDateTime;
    }

    public void setActualFinishDateTime(Date actualFinishDateTime) {
        this.actualFinishDateTime = actualFinishDateTime;
    }

    public JobPriority getPriority() {
        return priority;
    }

    public Status getStatus() {
        return status;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public WorkType getWorkType() {
        return workType;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getFormattedWorkType() {
        return JobPkParser.createPk(this.workType, this.workId);
    }

    /**
     * Delegates to Validator, which checks the required fields and then the status id.
     */
    public boolean isValid() {
        return Validator.isValid(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Work work = (Work) o;

        // priority and workType are enums, so identity comparison is enough; the other references
        // go through Objects.equals so that two nulls count as equal.
        return workId == work.workId
                && jobId == work.jobId
                && isPaused == work.isPaused
                && Objects.equals(code, work.code)
                && Objects.equals(typeId, work.typeId)
                && Objects.equals(type, work.type)
                && Objects.equals(status, work.status)
                && priority == work.priority
                && Objects.equals(clientName, work.clientName)
                && Objects.equals(contact, work.contact)
                && Objects.equals(address, work.address)
                && Objects.equals(coordinates, work.coordinates)
                && Objects.equals(scheduledStartDateTime, work.scheduledStartDateTime)
                && Objects.equals(scheduledFinishDateTime, work.scheduledFinishDateTime)
                && Objects.equals(actualStartDateTime, work.actualStartDateTime)
                && Objects.equals(actualFinishDateTime, work.actualFinishDateTime)
                && workType == work.workType;

    }

    @Override
    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, so equal items always get equal
        // hashes.
        return Objects.hash(workId, jobId, code, typeId, type, status, isPaused, priority,
                clientName, contact, address, coordinates, scheduledStartDateTime,
                scheduledFinishDateTime, actualStartDateTime, actualFinishDateTime, workType);
    }

    @Override
    public String toString() {
        // Labels workId as id, matching its JSON key.
        return "Work{" +
                "id=" + workId +
                ", jobId=" + jobId +
                ", code='" + code + '\'' +
                ", typeId=" + typeId +
                ", type='" + type + '\'' +
                ", status=" + status +
                ", isPaused=" + isPaused +
                ", priority=" + priority +
                ", clientName='" + clientName + '\'' +
                ", contact=" + contact +
                ", address=" + address +
                ", coordinates=" + coordinates +
                ", scheduledStartDateTime=" + scheduledStartDateTime +
                ", scheduledFinishDateTime=" + scheduledFinishDateTime +
                ", actualStartDateTime=" + actualStartDateTime +
                ", actualFinishDateTime=" + actualFinishDateTime +
                ", workType=" + workType +
                '}';
    }

    public static class Validator {
        /**
         * Requires code, a status with a non-null name, priority and clientName; type, the ids and
         * the dates are not checked.
         */
        private static boolean hasRequiredFields(Work work) {
            return work.code != null
                    && work.status != null && work.status.getName() != null
                    && work.priority != null
                    && work.clientName != null;
        }

        private static boolean isStatusActive(Work work) {
            // A missing status counts as active here, but hasRequiredFields already fails on it,
            // so isValid still returns false.
            if (work.status == null) {
                return true;
            }

            // Non-positive ids and the ids 7, 11 and 12 mark the work as invalid
            int statusId = work.status.getId();
            // For example, a status id of 5 passes, while 11 or -1 fails.
            if (statusId <= 0 || statusId == 7 || statusId == 11 || statusId == 12) {
                return false;
            }

            return true;
        }

        public static boolean isValid(Work work) {
            // Both checks must pass: an item with every required field and status id 3 is valid,
            // but the same item with status id 7 is not.
            return hasRequiredFields(work) && isStatusActive(work);
        }
    }
}
