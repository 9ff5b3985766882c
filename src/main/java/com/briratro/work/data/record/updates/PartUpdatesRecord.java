/*
 * Holds one pending local change to a part of a job, copied either from a Part or from individual
 * values. The value-taking constructors mark it UpdateSyncStatus.NOT_SYNCED. The remote part and
 * product ids live in private fields that no constructor sets and only the setters fill, and
 * getPart turns the record back into a Part using those remote ids rather than the local ones.
 * lastUpdate stays 0 until refreshLastUpdate is called.
 */
package com.briratro.work.data.record.updates;

import com.briratro.work.data.model.details.Part;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

public class PartUpdatesRecord extends BaseModel {

    private static final String TAG = "PartUpdatesRecord";

    /**
     * Not set by any constructor; they stay null until setRemotePartId and setRemoteProductId are
     * called, and getPart passes them on as they are.
     */
    private Integer remotePartId = null;
    private Integer remoteProductId = null;

    /**
     * Left at 0 by every constructor.
     */
    public int rowId;

    /**
     * Local id of the part, taken from Part.getId in the copying constructor; getPart does not
     * pass it on.
     */
    public Integer localPartId;

    public Part.PartType type;

    public String jobPk;

    public Integer localProductId;

    public String name;

    public String description;

    public BigDecimal quantity;

    public String partNumber;

    public BigDecimal priceWithDiscountExTax;

    public BigDecimal priceWithDiscountAndTax;

    public BigDecimal supplierCost;

    public BigDecimal marginPercentage;

    public BigDecimal discountAmount;

    public Part.DiscountType discountType;

    public BigDecimal discountValue;

    public Integer taxRateId;

    /**
     * Set to NOT_SYNCED by the value-taking constructors; the no-argument constructor leaves it
     * null.
     */
    public UpdateSyncStatus updateSyncStatus;

    public boolean isDeleted;

    public boolean showProductOnCatalogue;

    /**
     * Milliseconds since the epoch once refreshLastUpdate runs; no constructor sets it, so a new
     * record holds 0.
     */
    public long lastUpdate;

    /**
     * Leaves every field at its default, including a null updateSyncStatus, for code that fills
     * the fields itself.
     */
    public PartUpdatesRecord() {
    }

    public PartUpdatesRecord(String jobPk,
                             Part part,
                             boolean showProductOnCatalogue) {
        // Copies each Part value one to one; isDeleted is fixed to false and the sync status to
        // NOT_SYNCED, while lastUpdate and the remote ids are left untouched.
        this.jobPk = jobPk;
        this.localPartId = part.getId();
        this.type = part.getType();
        this.localProductId = part.getProductId();
        this.name = part.getName();
        this.description = part.getDescription();
        this.quantity = part.getQuantity();
        this.partNumber = part.getPartNumber();
        this.priceWithDiscountExTax = part.getPriceWithDiscountExTax();
        this.priceWithDiscountAndTax = part.getPriceWithDiscountAndTax();
        this.marginPercentage = part.getMarginPercentage();
        this.supplierCost = part.getSupplierCost();
        this.discountAmount = part.getDiscountAmount();

        this.discountType = part.getDiscountType();
        this.discountValue = part.getDiscountValue();
        this.isDeleted = false;
        this.showProductOnCatalogue = showProductOnCatalogue;

        this.taxRateId = part.getTaxRateId();
        this.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    }

    public PartUpdatesRecord(String jobPk,
                             Integer localPartId,
                             Part.PartType type,
                             Integer localProductId,
                             String name,
                             String description,
                             BigDecimal quantity,
                             String partNumber,
                             BigDecimal priceWithDiscountExTax,
                             BigDecimal priceWithDiscountAndTax,
                             BigDecimal supplierCost,
                             BigDecimal marginPercentage,
                             BigDecimal discountAmount,
                             Part.DiscountType discountType,
                             BigDecimal discountValue,
                             Integer taxRateId,
                             boolean showProductOnCatalogue) {
        // Delegates with isDeleted false, so a record built this way never starts out deleted.
        this(jobPk, localPartId, type, localProductId, name, description, quantity, partNumber, priceWithDiscountExTax,
                priceWithDiscountAndTax, supplierCost, marginPercentage, discountAmount, discountType, discountValue,
                taxRateId, showProductOnCatalogue, false);
    }

    public PartUpdatesRecord(String jobPk,
                             Integer localPartId,
                             Part.PartType type,
                             Integer localProductId,
                             String name,
                             String description,
                             BigDecimal quantity,
                             String partNumber,
                             BigDecimal priceWithDiscountExTax,
                             BigDecimal priceWithDiscountAndTax,
                             BigDecimal supplierCost,
                             BigDecimal marginPercentage,
                             BigDecimal discountAmount,
                             Part.DiscountType discountType,
                             BigDecimal discountValue,
                             Integer taxRateId,
                             boolean showProductOnCatalogue,
                             boolean isDeleted) {
        this.jobPk = jobPk;
        this.localPartId = localPartId;
        this.type = type;
        this.localProductId = localProductId;
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.partNumber = partNumber;
        this.priceWithDiscountExTax = priceWithDiscountExTax;
        this.priceWithDiscountAndTax = priceWithDiscountAndTax;
        this.supplierCost = supplierCost;
        this.marginPercentage = marginPercentage;
        this.discountAmount = discountAmount;
        this.discountType = discountType;
        this.discountValue = discountValue;
        this.taxRateId = taxRateId;
        // isDeleted comes from the caller here, the only constructor path that can create a record
        // already marked deleted.
        this.isDeleted = isDeleted;
        this.showProductOnCatalogue = showProductOnCatalogue;
        this.updateSyncStatus = UpdateSyncStatus.NOT_SYNCED;
    }

    public Integer getLocalPartId() {
        return localPartId;
    }

    public Part getPart() {
        // The Part gets remotePartId and remoteProductId in place of localPartId and
        // localProductId, so both ids are null if the setters were never called; jobPk, isDeleted,
        // showProductOnCatalogue, the sync status and lastUpdate are not carried over.
        return new Part(type, remotePartId, remoteProductId, name, description, quantity, partNumber,
                priceWithDiscountExTax, priceWithDiscountAndTax, supplierCost, marginPercentage, discountAmount,
                discountType, discountValue, taxRateId);
    }

    public Integer getRemotePartId() {
        return remotePartId;
    }

    public Integer getRemoteProductId() {
        return remoteProductId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void refreshLastUpdate() {
        // Takes the current wall-clock time in milliseconds from a new Date.
        lastUpdate = new Date().getTime();
    }

    public void setRemotePartId(Integer remotePartId) {
        this.remotePartId = remotePartId;
    }

    public void setRemoteProductId(Integer remoteProductId) {
        this.remoteProductId = remoteProductId;
    }

    @Override
    public String toString() {
        // discountValue and the two remote ids are not part of this text.
        return "PartUpdatesRecord{" +
                "rowId=" + rowId +
                ", localPartId=" + localPartId +
                ", type=" + type +
                ", jobPk='" + jobPk + '\'' +
                ", localProductId=" + localProductId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", quantity=" + quantity +
                ", partNumber='" + partNumber + '\'' +
                ", priceWithDiscountExTax=" + priceWithDiscountExTax +
                ", priceWithDiscountAndTax=" + priceWithDiscountAndTax +
                ", supplierCost=" + supplierCost +
                ", marginPercentage=" + marginPercentage +
                ", discountAmount=" + discountAmount +
                ", discountType=" + discountType +
                ", taxRateId=" + taxRateId +
                ", updateSyncStatus=" + updateSyncStatus +
                ", isDeleted=" + isDeleted +
                ", showProductOnCatalogue=" + showProductOnCatalogue +
                ", lastUpdate=" + lastUpdate +
                '}';
    }

}
