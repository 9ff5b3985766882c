/*
 * Models a person's contact details as five nullable strings that travel as JSON, through an
 * Android Parcel, or by Java serialization. equals and hashCode compare the same five fields and
 * treat two nulls as equal, so two contacts whose fields are all null are equal. writeToParcel and
 * the Parcel constructor must list the fields in the same order, because the Parcel stores them by
 * position, and CREATOR rebuilds instances from that stream.
 */
package com.briratro.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.util2.StringUtils;

import java.io.Serializable;

@JsonObject
public class Contact implements Parcelable, Serializable{
    @JsonField(name = "firstName")
    private String firstName = null;

    @JsonField(name = "lastName")
    private String lastName = null;

    @JsonField(name = "phoneNumber")
    private String phoneNumber = null;

    @JsonField(name = "mobileNumber")
    private String mobileNumber = null;

    @JsonField(name = "email")
    private String email = null;

    /**
     * The JSON mapper needs this constructor because it creates an empty instance before setting
     * the fields.
     */
    public Contact() {}


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        // Each comparison treats two nulls as equal and treats null against non-null as different.
        if (firstName != null ? !firstName.equals(contact.firstName) : contact.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(contact.lastName) : contact.lastName != null)
            return false;
        if (phoneNumber != null ? !phoneNumber.equals(contact.phoneNumber) : contact.phoneNumber != null)
            return false;
        if (mobileNumber != null ? !mobileNumber.equals(contact.mobileNumber) : contact.mobileNumber != null)
            return false;
        return !(email != null ? !email.equals(contact.email) : contact.email != null);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. The multiplier 31 makes position matter, so swapping the first and
        // last names usually changes the hash.
        int result = firstName != null ? firstName.hashCode() : 0;
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (mobileNumber != null ? mobileNumber.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor, so a new field must go
        // in at the same position in both.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.email);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them.
     */
    protected Contact(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.phoneNumber = in.readString();
        this.mobileNumber = in.readString();
        this.email = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        // Delegates to StringUtils.joinNonEmpty with a single space as the separator and the first
        // name before the last name.
        return StringUtils.joinNonEmpty(" ", firstName, lastName);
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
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
        // A null field prints as the text null inside quotes, for example firstName='null'.
        return "Contact{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
