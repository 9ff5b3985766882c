/*
 * Parcelable holder for one part's fields, so a part can be passed between Android components in a
 * Parcel. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order and with the same types. CREATOR is how Android rebuilds an instance. Equality and hashing
 * use only the text fields, so parts that differ only in type, cost, price, quantity or sortOrder
 * compare equal.
 */
package app.jobstatus;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ui.ValueProvider;

import com.briratro.work.data.model.details.Part;

import java.math.BigDecimal;

public class PartItem extends ValueProvider implements Parcelable {
    public String name;
    public String description;
    public String comments;
    public Part.PartType type;
    public BigDecimal cost;
    public BigDecimal price;
    public Integer quantity;
    public Integer sortOrder;
    public String unit;
    public String manufacturer;
    public String model;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public PartItem() {
    }

    @Override
    public int getValue() {
        return 5;
    }

    public String getComments() {
        return comments;
    }

    public String getUnit() {
        return unit;
    }

    public BigDecimal getCost() {
        return cost;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        // The enum is written as its ordinal, with -1 standing for null, so reordering
        // Part.PartType constants changes which type is read back.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // BigDecimal has no dedicated Parcel method, so cost and price travel as Serializable.
        dest.writeSerializable(this.cost);
        dest.writeSerializable(this.price);
        // writeValue keeps a null Integer as null, which writeInt could not do.
        dest.writeValue(this.quantity);
        dest.writeValue(this.sortOrder);
        dest.writeString(this.unit);
        dest.writeString(this.manufacturer);
        dest.writeString(this.model);
        dest.writeString(this.comments);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on only
     * one side shifts every later read.
     */
    protected PartItem(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        int tmpType = in.readInt();
        // A written 1 reads back as values()[1], and -1 maps back to null.
        this.type = tmpType == -1 ? null : Part.PartType.values()[tmpType];
        this.cost = (BigDecimal) in.readSerializable();
        this.price = (BigDecimal) in.readSerializable();
        // The boxed Integer needs no special class loader, so Integer's own suffices.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = in.readString();
        this.manufacturer = in.readString();
        this.model = in.readString();
        this.comments = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartItem partItem = (PartItem) o;

        if (name != null ? !name.equals(partItem.name) : partItem.name != null) return false;
        if (description != null ? !description.equals(partItem.description) : partItem.description != null)
            return false;
        if (unit != null ? !unit.equals(partItem.unit) : partItem.unit != null) return false;
        if (manufacturer != null ? !manufacturer.equals(partItem.manufacturer) : partItem.manufacturer != null)
            return false;
        if (model != null ? !model.equals(partItem.model) : partItem.model != null) return false;
        return comments != null ? comments.equals(partItem.comments) : partItem.comments == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        return result;
    }

    /**
     * Android looks up this static field by name to recreate PartItem objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PartItem> CREATOR = new Parcelable.Creator<PartItem>() {
        @Override
        public PartItem createFromParcel(Parcel source) {
            return new PartItem(source);
        }

        @Override
        public PartItem[] newArray(int size) {
            return new PartItem[size];
        }
    };
}
