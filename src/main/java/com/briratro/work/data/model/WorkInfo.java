/*
 * Holds a small, parcelable description of one piece of work: its key, an optional parent key, its
 * WorkType, its WorkState and whether it is accepted. Instances come from the public constructors,
 * from fromWorkRecord, or from a Parcel through CREATOR, and the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Equality and hashing cover all five
 * fields, including the two that setters can change.
 */
package com.briratro.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briratro.work.data.model.Work.WorkState;
import com.briratro.work.data.record.WorkRecord;

public class WorkInfo implements Parcelable {

    /**
     * The public constructors leave this null; only the Parcel constructor or setParentWorkPk
     * assigns it.
     */
    private String parentWorkPk;

    private String workPk;

    private WorkType workType;

    private WorkState workTypeStatus;

    private boolean isAccepted = true;

    public WorkInfo(String workPk, WorkType workType, WorkState workTypeStatus) {
        this(workPk,workType,workTypeStatus,true);
    }

    /**
     * Always builds an accepted, ACTIVE entry from the record's key and type; the parent key is
     * left null.
     */
    public static WorkInfo fromWorkRecord(WorkRecord workRecord) {
        return new WorkInfo(workRecord.getPk(),
                workRecord.getWorkType(),
                Work.WorkState.ACTIVE,
                true);
    }

    protected WorkInfo(Parcel in) {
        workPk = in.readString();
        parentWorkPk = in.readString();
        int tmpWorkType = in.readInt();
        // -1 marks a null enum; any other int is an ordinal, so QUOTE travels as 2 given the order
        // JOB, TASK, QUOTE, and reordering or removing constants changes how stored ints map back.
        workType = tmpWorkType == -1 ? null : WorkType.values()[tmpWorkType];
        int tmpWorkTypeStatus = in.readInt();
        workTypeStatus = tmpWorkTypeStatus == -1 ? null : WorkState.values()[tmpWorkTypeStatus];
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isAccepted = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workPk);
        dest.writeString(parentWorkPk);
        dest.writeInt(workType == null ? -1 : workType.ordinal());
        dest.writeInt(workTypeStatus == null ? -1 : workTypeStatus.ordinal());
        dest.writeByte((byte) (isAccepted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkInfo> CREATOR = new Creator<WorkInfo>() {
        @Override
        public WorkInfo createFromParcel(Parcel in) {
            return new WorkInfo(in);
        }

        @Override
        public WorkInfo[] newArray(int size) {
            return new WorkInfo[size];
        }
    };

    public WorkInfo(String workPk, WorkType workType, WorkState workTypeStatus, boolean isAccepted) {
        this.workPk = workPk;
        this.workType = workType;
        this.workTypeStatus = workTypeStatus;
        this.isAccepted = isAccepted;
    }

    public String getParentWorkPk() {
        return parentWorkPk;
    }

    public String getWorkPk() {
        return workPk;
    }

    public WorkType getWorkType() {
        return workType;
    }

    public WorkState getWorkTypeStatus() {
        return workTypeStatus;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        this.isAccepted = accepted;
    }

    public void setParentWorkPk(String parentWorkPk) {
        this.parentWorkPk = parentWorkPk;
    }

    /**
     * Because isAccepted and parentWorkPk take part, calling setAccepted or setParentWorkPk on an
     * instance held in a hash set or used as a map key changes its hash and can make it
     * unfindable.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkInfo workInfo = (WorkInfo) o;

        if (isAccepted != workInfo.isAccepted) return false;
        if (workPk != null ? !workPk.equals(workInfo.workPk) : workInfo.workPk != null)
            return false;
        if (parentWorkPk != null ? !parentWorkPk.equals(workInfo.parentWorkPk) : workInfo.parentWorkPk != null)
            return false;
        if (workType != workInfo.workType) return false;
        return workTypeStatus == workInfo.workTypeStatus;

    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals with the multiplier 31, null fields contributing 0,
        // so equal objects always hash alike.
        int result = workPk != null ? workPk.hashCode() : 0;
        result = 31 * result + (parentWorkPk != null ? parentWorkPk.hashCode() : 0);
        result = 31 * result + (workType != null ? workType.hashCode() : 0);
        result = 31 * result + (workTypeStatus != null ? workTypeStatus.hashCode() : 0);
        result = 31 * result + (isAccepted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WorkInfo{" +
                "workPk='" + workPk + '\'' +
                ", parentWorkPk='" + parentWorkPk + '\'' +
                ", workType=" + workType +
                ", workTypeStatus=" + workTypeStatus +
                ", isAcceptedWork=" + isAccepted +
                '}';
    }
}
