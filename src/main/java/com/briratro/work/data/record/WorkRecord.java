/*
 * WorkRecord is a flat, serializable copy of a Work whose base class is DBFlow's BaseModel.
 * createFrom makes an empty record and fillFrom copies each Work field across, then builds the
 * string key pk from the work type and id. The has* helpers report whether contact and location
 * data is present enough to use, and getRangeFilter buckets the scheduled start date through
 * DateUtils. equals, hashCode and toString all cover the same eighteen fields.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.Address;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.Coordinates;
import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.data.model.JobPriority;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.platform.DateUtils;

/**
 * A class that, when transformed to a DB row, holds data regarding a single work
 */
public class WorkRecord extends BaseModel implements Serializable {

    /**
     * Built as "<workType>_<id>" only inside fillFrom; setId and setWorkType leave it untouched,
     * so call setPk after them to keep the three in step.
     */
    String pk;

    /**
     * Filled from Work.workId, while jobId is copied from Work.jobId.
     */
    long id;

    long jobId;

    String code;

    Integer typeId;

    String type;

    Status status;

    /**
     * These defaults hold only for records never passed to fillFrom, which overwrites them with
     * the Work's values, null included.
     */
    boolean isPaused = false;

    JobPriority priority  = JobPriority.NO_PRIORITY;

    String clientName;

    Contact contact;

    Address address;

    Coordinates coordinates;

    /**
     * The scheduled start also drives getRangeFilter; all four dates stay null until fillFrom or a
     * setter assigns them.
     */
    Date scheduledStartDateTime = null;

    Date scheduledFinishDateTime = null;

    Date actualStartDateTime = null;

    Date actualFinishDateTime = null;

    WorkType workType;

    public static WorkRecord createFrom(Work work) {
        // Goes through fillFrom, so the returned record always has pk set.
        return new WorkRecord().fillFrom(work);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkRecord that = (WorkRecord) o;
        // priority and workType are compared with ==, which matches enum constants. Any single
        // differing field, pk included, makes two records unequal.
        return id == that.id &&
                jobId == that.jobId &&
                isPaused == that.isPaused &&
                Objects.equals(pk, that.pk) &&
                Objects.equals(code, that.code) &&
                Objects.equals(typeId, that.typeId) &&
                Objects.equals(type, that.type) &&
                Objects.equals(status, that.status) &&
                priority == that.priority &&
                Objects.equals(clientName, that.clientName) &&
                Objects.equals(contact, that.contact) &&
                Objects.equals(address, that.address) &&
                Objects.equals(coordinates, that.coordinates) &&
                Objects.equals(scheduledStartDateTime, that.scheduledStartDateTime) &&
                Objects.equals(scheduledFinishDateTime, that.scheduledFinishDateTime) &&
                Objects.equals(actualStartDateTime, that.actualStartDateTime) &&
                Objects.equals(actualFinishDateTime, that.actualFinishDateTime) &&
                workType == that.workType;
    }

    /**
     * Assigns references, so the record shares the Work's contact, address, coordinates and Date
     * objects rather than holding copies of them.
     */
    protected WorkRecord fillFrom(Work work) {
        id = work.workId;
        jobId = work.jobId;
        code = work.code;
        typeId = work.typeId;
        type = work.type;
        status = work.status;
        isPaused = work.isPaused;
        priority = work.priority;
        clientName = work.clientName;
        contact = work.contact;
        address = work.address;
        coordinates = work.coordinates;
        scheduledStartDateTime = work.scheduledStartDateTime;
        scheduledFinishDateTime = work.scheduledFinishDateTime;
        actualStartDateTime = work.actualStartDateTime;
        actualFinishDateTime = work.actualFinishDateTime;
        // workType must be assigned before pk is built, because the format call uses
        // workType.toString() and throws NullPointerException when workType is null. For example,
        // a work type printing as "X" with id 42 gives pk "X_42"; Locale.US keeps the digits
        // ASCII.
        workType = work.workType;
        // primary key combines the work type and the work id
        pk = String.format(Locale.US,"%s_%d", workType.toString(), id);
        return this;
    }

    public boolean hasContactName() {
        // Needs both first and last name non-empty; a contact with only one of them returns false.
        return contact != null && StringUtils.isNotEmpty(contact.getFirstName()) && StringUtils.isNotEmpty(contact.getLastName());
    }

    public boolean hasContactNumber() {
        // Either number is enough; the call returns false only when the contact is null or both
        // numbers are empty.
        return contact != null && (StringUtils.isNotEmpty(contact.getMobileNumber()) || StringUtils.isNotEmpty(contact.getPhoneNumber()));
    }

    public boolean hasCoordinates() {
        // Latitude and longitude are each tested against 0d through CommonUtils.differs; if either
        // test fails, or coordinates is null, the result is false.
        return coordinates != null && CommonUtils.differs(coordinates.getLatitude(), 0d) && CommonUtils.differs(coordinates.getLongitude(), 0d);
    }

    public Date getActualFinishDateTime() {
        return actualFinishDateTime;
    }

    public Date getActualStartDateTime() {
        return actualStartDateTime;
    }

    public Address getAddress() {
        return address;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCode() {
        return code;
    }

    public Contact getContact() {
        return contact;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public long getId() {
        return id;
    }

    public long getJobId() {
        return jobId;
    }

    public String getPk() {
        return pk;
    }

    public JobPriority getPriority() {
        return priority;
    }

    public DashboardFilter getRangeFilter() {
        // Derived on every call from scheduledStartDateTime rather than stored, so changing that
        // date changes the result.
        return DateUtils.categorize(scheduledStartDateTime);
    }

    public Date getScheduledFinishDateTime() {
        return scheduledFinishDateTime;
    }

    public Date getScheduledStartDateTime() {
        return scheduledStartDateTime;
    }

    public Status getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public WorkType getWorkType() {
        return workType;
    }

    public boolean hasContactDetails() {
        // Only checks that a Contact object exists, which is weaker than hasContactName or
        // hasContactNumber; an empty contact still returns true.
        return contact != null;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so records that are equal always share a hash
        // code.
        return Objects.hash(pk, id, jobId, code, typeId, type, status, isPaused, priority, clientName, contact, address, coordinates, scheduledStartDateTime, scheduledFinishDateTime, actualStartDateTime, actualFinishDateTime, workType);
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setActualFinishDateTime(Date actualFinishDateTime) {
        this.actualFinishDateTime = actualFinishDateTime;
    }

    public void setActualStartDateTime(Date actualStartDateTime) {
        this.actualStartDateTime = actualStartDateTime;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    /**
     * Assigns the field behind isPaused(); no other field changes with it.
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    /**
     * fillFrom overwrites any value set here the next time it runs.
     */
    public void setPk(String pk) {
        this.pk = pk;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes so an empty string and null look different in
        // logs.
        return "WorkRecord{" +
                "pk='" + pk + '\'' +
                ", id=" + id +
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
}
