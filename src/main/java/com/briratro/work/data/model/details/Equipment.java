/*
 * Holds one equipment record with identifiers, supplier details, purchase and renewal dates,
 * notes, custom fields and a status, and moves it between JSON and Android Parcels. The status is
 * held twice: as a Status object and as separate statusId and statusName values. setStatus keeps
 * the pair in step with the object, the id and name getters fall back to the object, and getStatus
 * rebuilds the object from the pair when needed. writeToParcel and the Parcel constructor must
 * list fields in the same order. isValid checks the id and eight text fields and logs the record
 * when one is missing.
 */
package com.briratro.work.data.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.converters.ISO8601Converter;
import app.util2.Logger2;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.Status;

import java.util.Date;
import java.util.List;

@JsonObject
public class Equipment extends com.raizlabs.android.dbflow.structure.b_2 implements Parcelable {

    @JsonField(name = "id")
    private Long id;

    @JsonField(name = "brand")
    private String brand;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "model")
    private String model;

    @JsonField(name = "serial")
    private String serial;

    @JsonField(name = "warrantyPeriod")
    private String warrantyPeriod;

    @JsonField(name = "supplierName")
    private String supplierName;

    @JsonField(name = "supplierInvoiceNumber")
    private String supplierInvoiceNumber;

    @JsonField(name = "datePurchased", typeConverter = ISO8601Converter.class)
    private Date datePurchased;

    @JsonField(name = "renewalDate", typeConverter = ISO8601Converter.class)
    private Date renewalDate;

    @JsonField(name = "status")
    private Status status;

    /**
     * Not a JSON key. It is filled by setStatus, setStatusId or a parcel, and getStatus uses it to
     * rebuild the status object when that object is null.
     */
    private Integer statusId;

    /**
     * Companion to statusId for the status name, kept under the same rules.
     */
    private String statusName;

    @JsonField(name = "notes")
    private String notes;

    /**
     * Travels only through JSON and takes no part in equals, hashCode, toString or the parcel
     * form.
     */
    @JsonField(name = "customFields")
    private List<CustomField> customFields;

    public Equipment() {
    }

    /**
     * Compares each field with null-safe checks in which two nulls count as equal. The status
     * parts are read through their getters, so a comparison may create and cache a Status on
     * either object through getStatus.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Equipment equipment = (Equipment) o;

        if (id != null ? !id.equals(equipment.id) : equipment.id != null) {
            return false;
        }
        if (brand != null ? !brand.equals(equipment.brand) : equipment.brand != null) {
            return false;
        }
        if (name != null ? !name.equals(equipment.name) : equipment.name != null) {
            return false;
        }
        if (model != null ? !model.equals(equipment.model) : equipment.model != null) {
            return false;
        }
        if (serial != null ? !serial.equals(equipment.serial) : equipment.serial != null) {
            return false;
        }
        if (warrantyPeriod != null ? !warrantyPeriod.equals(equipment.warrantyPeriod) : equipment.warrantyPeriod != null) {
            return false;
        }
        if (supplierName != null ? !supplierName.equals(equipment.supplierName)
                : equipment.supplierName != null) {
            return false;
        }
        if (supplierInvoiceNumber != null ? !supplierInvoiceNumber.equals(equipment.supplierInvoiceNumber)
                : equipment.supplierInvoiceNumber != null) {
            return false;
        }
        if (datePurchased != null ? !datePurchased.equals(equipment.datePurchased) : equipment.datePurchased != null) {
            return false;
        }
        if (renewalDate != null ? !renewalDate.equals(equipment.renewalDate) : equipment.renewalDate != null) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(equipment.getStatus()) : equipment.getStatus() != null) {
            return false;
        }
        if (getStatusId() != null ? !getStatusId().equals(equipment.getStatusId())
                : equipment.getStatusId() != null) {
            return false;
        }
        if (getStatusName() != null ? !getStatusName().equals(equipment.getStatusName())
                : equipment.getStatusName() != null) {
            return false;
        }
        return notes != null ? notes.equals(equipment.notes) : equipment.notes == null;

    }

    /**
     * Returns the stored object when there is one. Otherwise, if statusId or statusName is set, it
     * builds a Status from them and caches it in the field, so later calls return that same
     * instance. When all three are null it returns null and creates nothing.
     */
    public Status getStatus() {
        // Rebuild the status lazily from the stored id and name
        if (status == null && (statusId != null || statusName != null)) {
            status = new Status(statusId, statusName, true);
        }
        return status;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (serial != null ? serial.hashCode() : 0);
        result = 31 * result + (warrantyPeriod != null ? warrantyPeriod.hashCode() : 0);
        result = 31 * result + (supplierName != null ? supplierName.hashCode() : 0);
        result = 31 * result
                + (supplierInvoiceNumber != null ? supplierInvoiceNumber.hashCode() : 0);
        result = 31 * result + (datePurchased != null ? datePurchased.hashCode() : 0);
        result = 31 * result + (renewalDate != null ? renewalDate.hashCode() : 0);
        // The status parts are hashed through the same getters that equals compares, so objects
        // that are equal give equal hashes.
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getStatusId() != null ? getStatusId().hashCode() : 0);
        result = 31 * result + (getStatusName() != null ? getStatusName().hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        return result;
    }

    /**
     * Requires id and eight text fields; the dates, status, statusId, statusName and customFields
     * are not checked. A record that lacks only notes is invalid and is logged with its toString
     * output.
     */
    public boolean isValid() {
        boolean isValid = id != null && brand != null && model != null && name != null
                && serial != null && warrantyPeriod != null && supplierName != null
                && supplierInvoiceNumber != null && notes != null;

        if (!isValid) {
            Logger2.debug("Equipment", "Equipment is not valid: " + this);
        }

        return isValid;
    }

    /**
     * Keeps the pair in step with the object: a Status with id 3 and name "Active" sets statusId 3
     * and statusName "Active". Passing null clears both, so getStatus will not rebuild an earlier
     * status afterwards.
     */
    public void setStatus(Status status) {
        this.status = status;
        if (this.status != null) {
            statusName = this.status.getName();
            statusId = this.status.getId();
        } else {
            statusName = null;
            statusId = null;
        }
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getters, so status shows null when only statusId
        // and statusName are set. The superclass's toString is appended at the end.
        return "Equipment{" +
                "id=" + id +
                ", brand='" + brand + '\'' +
                ", name='" + name + '\'' +
                ", model='" + model + '\'' +
                ", serial='" + serial + '\'' +
                ", warrantyPeriod='" + warrantyPeriod + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", supplierInvoiceNumber='" + supplierInvoiceNumber + '\'' +
                ", datePurchased=" + datePurchased +
                ", renewalDate=" + renewalDate +
                ", status=" + status +
                ", statusId=" + statusId +
                ", statusName='" + statusName + '\'' +
                ", notes='" + notes + '\'' +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.brand);
        dest.writeString(this.name);
        dest.writeString(this.model);
        dest.writeString(this.serial);
        dest.writeString(this.warrantyPeriod);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierInvoiceNumber);
        // -1 marks a missing date
        dest.writeLong(this.datePurchased != null ? this.datePurchased.getTime() : -1);
        dest.writeLong(this.renewalDate != null ? this.renewalDate.getTime() : -1);
        // Writes the status object together with statusId and statusName, so all three come back
        // as they were without passing through setStatus.
        dest.writeParcelable(this.status, flags);
        dest.writeValue(this.statusId);
        dest.writeString(this.statusName);
        dest.writeString(this.notes);
    }

    /**
     * Rebuilds an instance from a parcel in the order writeToParcel used. A stored -1 becomes a
     * null date, and any other long becomes a Date with that many milliseconds.
     */
    protected Equipment(final Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.brand = in.readString();
        this.name = in.readString();
        this.model = in.readString();
        this.serial = in.readString();
        this.warrantyPeriod = in.readString();
        this.supplierName = in.readString();
        this.supplierInvoiceNumber = in.readString();
        long tmpDatePurchased = in.readLong();
        this.datePurchased = tmpDatePurchased == -1 ? null : new Date(tmpDatePurchased);
        long tmpRenewalDate = in.readLong();
        this.renewalDate = tmpRenewalDate == -1 ? null : new Date(tmpRenewalDate);
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusName = in.readString();
        this.notes = in.readString();
    }

    /**
     * Lets Android recreate Equipment from a parcel through the protected constructor and allocate
     * typed arrays of it.
     */
    public static final Parcelable.Creator<Equipment> CREATOR =
            new Parcelable.Creator<Equipment>() {
                @Override
                public Equipment createFromParcel(final Parcel source) {
                    return new Equipment(source);
                }

                @Override
                public Equipment[] newArray(final int size) {
                    return new Equipment[size];
                }
            };
    public String getBrand() {
        return brand;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public Date getDatePurchased() {
        return datePurchased;
    }

    public String getModel() {
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    public String getSerial() {
        return serial;
    }
    /**
     * Prefers the stored statusId and otherwise returns the id of the status object without
     * storing it. Returns null when both are absent.
     */
    public Integer getStatusId() {
        Integer statusId = this.statusId;

        if (statusId == null && status != null) {
            statusId = status.getId();
        }

        return statusId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public String getNotes() {
        return notes;
    }

    /**
     * Same fallback as getStatusId, applied to the name.
     */
    public String getStatusName() {
        String statusName = this.statusName;

        if (statusName == null && status != null) {
            statusName = status.getName();
        }

        return statusName;
    }

    public String getSupplierInvoiceNumber() {
        return supplierInvoiceNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    public void setCustomFields(final List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public void setDatePurchased(final Date datePurchased) {
        this.datePurchased = datePurchased;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public void setRenewalDate(final Date renewalDate) {
        this.renewalDate = renewalDate;
    }

    public void setSerial(final String serial) {
        this.serial = serial;
    }

    /**
     * Changes only the stored id and leaves any existing status object untouched, so getStatus
     * keeps returning that object while getStatusId returns the new value.
     */
    public void setStatusId(final Integer statusId) {
        this.statusId = statusId;
    }

    /**
     * Like setStatusId, this changes only the stored name and leaves any status object as it is.
     */
    public void setStatusName(final String statusName) {
        this.statusName = statusName;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setSupplierInvoiceNumber(final String supplierInvoiceNumber) {
        this.supplierInvoiceNumber = supplierInvoiceNumber;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setWarrantyPeriod(final String warrantyPeriod) {
        this.warrantyPeriod = warrantyPeriod;
    }
}
