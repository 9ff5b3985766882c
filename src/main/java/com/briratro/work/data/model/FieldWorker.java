/*
 * Represents a field worker with a nullable numeric id and four contact strings, read from JSON
 * and passed between Android components as a Parcelable. equals and hashCode cover all five fields
 * and treat two nulls as equal. equals accepts subclasses because it uses instanceof.
 * writeToParcel and the Parcel constructor share a field order that must stay in step, and CREATOR
 * uses that constructor to rebuild instances.
 */
package com.briratro.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class FieldWorker implements Parcelable {

    @JsonField(name = "id")
    public Long id;

    @JsonField(name = "firstName")
    public String firstName;

    @JsonField(name = "lastName")
    public String lastName;

    @JsonField(name = "phoneNumber")
    public String phoneNumber;

    @JsonField(name = "mobileNumber")
    public String mobileNumber;

    public FieldWorker() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so no separate null check is needed.
        if (!(o instanceof FieldWorker)) return false;

        FieldWorker that = (FieldWorker) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null)
            return false;
        return !(mobileNumber != null ? !mobileNumber.equals(that.mobileNumber) : that.mobileNumber != null);

    }

    @Override
    public int hashCode() {
        // The hash starts from the id and folds in each string with the multiplier 31. A null
        // field adds 0, so a worker with every field null hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the id together with a type marker, so a null id survives the trip.
        // writeLong takes a primitive and could not carry null.
        dest.writeValue(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.mobileNumber);
    }

    protected FieldWorker(Parcel in) {
        // readValue needs a class loader. The cast matches the Long written by writeValue, and the
        // read order must mirror writeToParcel.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.phoneNumber = in.readString();
        this.mobileNumber = in.readString();
    }

    public static final Parcelable.Creator<FieldWorker> CREATOR = new Parcelable.Creator<FieldWorker>() {
        public FieldWorker createFromParcel(Parcel source) {
            return new FieldWorker(source);
        }

        public FieldWorker[] newArray(int size) {
            return new FieldWorker[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public Long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Unlike the string fields, the id is printed without quotes, so a null id shows as
        // id=null.
        return "FieldWorker{" +
                "id=" + id +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }
}
