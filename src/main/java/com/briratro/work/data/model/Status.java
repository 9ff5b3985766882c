/*
 * Represents a status with a numeric id, a display name and a selectable flag, usable as JSON, as
 * an Android Parcelable and as Serializable. The nested StatusCode enum maps the numeric id to a
 * named code, and isCode, isRejected and isCompleted compare through that mapping. writeToParcel
 * and the Parcel constructor must keep the same field order: id, name, canSelect.
 */
package com.briratro.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class Status extends com.raizlabs.android.dbflow.structure.b_2 implements Parcelable, Serializable {

    @JsonField(name = "id")
    private int id;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "canSelect")
    private boolean canSelect;


    /**
     * The known codes skip 7, 11 and 12, so those ids resolve to None.
     */
    public enum StatusCode {
        None(0),
        NotDispatched(1),
        Dispatched(2),
        Started(3),
        Finished(4),
        Completed(5),
        Cancelled(6),
        Accepted(8),
        InProgress(9),
        Assigned(10),
        Rejected(13),
        /** Any code of 14 or more maps to Custom */
        Custom(99);

        private final int code;

        StatusCode(int code) {
            this.code = code;
        }

        /**
         * Resolves an id in this order: null gives None, then any value of 14 or more gives Custom
         * before the table is searched, then a constant with a matching code, else None. For
         * example, 13 gives Rejected, 15 gives Custom, and 7 and -1 give None.
         */
        public static StatusCode fromCode(Integer code)
        {
           if (code==null)
               return None;

            if (isCustomCode(code)) {
                return StatusCode.Custom;
            }

            for (StatusCode statusCode : values()) {
                if (statusCode.getCode() == code) {
                    return statusCode;
                }
            }
            return None;
        }

        public static boolean isCustomCode(int code) {
            return code >= 14;
        }

        public int getCode() { return code; }
    }

    public Status() {
    }

    /**
     * A status built from an id and a name is selectable by default.
     */
    public Status(int id, String name) {
        this.id = id;
        this.name = name;
        canSelect = true;
    }

    public Status(int id, String name, boolean canSelect) {
        this.id = id;
        this.name = name;
        this.canSelect = canSelect;
    }

    public int getId() {
        return id;
    }

    /**
     * Compares by resolved code, so isCode(Custom) is true for every id of 14 or more, not only
     * 99.
     */
    public boolean isCode(StatusCode code) {
        return code == StatusCode.fromCode(id);
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isRejected() {
        return isCode(StatusCode.Rejected);
    }

    public boolean isCompleted() {
        return isCode(StatusCode.Completed);
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Rebuilds a Status through the Parcel constructor, which reads the fields back in the order
     * writeToParcel wrote them.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check is exact, so an instance of a subclass never equals a plain Status.
        if (o == null || getClass() != o.getClass()) return false;

        Status status = (Status) o;

        // Equality and the hash use id and name only, so two statuses that differ only in
        // canSelect are equal.
        if (id != status.id) return false;
        return name != null ? name.equals(status.name) : status.name == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // The flag takes one byte, 1 for true and 0 for false. The reader treats any non-zero byte
        // as true.
        dest.writeByte((byte) (this.canSelect?1:0));
    }

    protected Status(Parcel in) {
        id = in.readInt();
        name = in.readString();
        canSelect = in.readByte()!=0;
    }

    @Override
    public String toString() {
        return "Status{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", canSelect=" + canSelect +
                '}';
    }
}
