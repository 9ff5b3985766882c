/*
 * Models a product that is read from and written to JSON through Product$$JsonObjectMapper, with
 * prices held as BigDecimal and timestamps as Date. The public fields are set directly by the
 * mapper or by the full constructor. isValid checks that the required values are present and that
 * type is in range.
 */
package com.briratro.work.data.model.product;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.b_2;

import app.util2.Logger2;

import app.model.converters.BigDecimalConverter;
import app.model.converters.ISO8601Converter;

import java.math.BigDecimal;
import java.util.Date;

@JsonObject
public class Product extends b_2 {
    private static final String TAG = "Product";

    @JsonField(name = "id")
    public Integer id;

    @JsonField(name="name")
    public String name;

    @JsonField(name="description")
    public String description;

    @JsonField(name="partNumber")
    public String partNumber;

    @JsonField(name="type")
    public Integer type;

    @JsonField(name="isActive")
    public Boolean isActive;

    @JsonField(name="isDeleted")
    public Boolean isDeleted;

    @JsonField(name="isInCatalogue")
    public Boolean isInCatalogue;

    @JsonField(name="priceExTax", typeConverter = BigDecimalConverter.class)
    public BigDecimal priceExTax;

    @JsonField(name="applyTaxRate")
    public Boolean applyTaxRate;

    @JsonField(name="taxRateId")
    public Integer taxRateId;

    @JsonField(name="priceIncTax", typeConverter = BigDecimalConverter.class)
    public BigDecimal priceIncTax;

    @JsonField(name="supplierCost", typeConverter = BigDecimalConverter.class)
    public BigDecimal supplierCost;

    @JsonField(name="marginPercentage", typeConverter = BigDecimalConverter.class)
    public BigDecimal marginPercentage;

    @JsonField(name="createdOn", typeConverter = ISO8601Converter.class)
    public Date createdOn;

    @JsonField(name="updatedOn", typeConverter = ISO8601Converter.class)
    public Date updatedOn;

    /**
     * Assigns every argument unchanged, nulls included; call isValid to learn whether the result
     * is complete.
     */
    public Product(Integer id, String name, String description, String partNumber, Integer type, Boolean isActive,
                   Boolean isDeleted, Boolean isInCatalogue, BigDecimal priceExTax, Boolean applyTaxRate, Integer taxRateId,
                   BigDecimal priceIncTax, BigDecimal supplierCost, BigDecimal marginPercentage,
                   Date createdOn, Date updatedOn) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.partNumber = partNumber;
        this.type = type;
        this.isActive = isActive;
        this.isDeleted = isDeleted;
        this.isInCatalogue = isInCatalogue;
        this.priceExTax = priceExTax;
        this.applyTaxRate = applyTaxRate;
        this.taxRateId = taxRateId;
        this.priceIncTax = priceIncTax;
        this.supplierCost = supplierCost;
        this.marginPercentage = marginPercentage;
        this.createdOn = createdOn;
        this.updatedOn = updatedOn;
    }

    /**
     * Needed by Product$$JsonObjectMapper.parse, which creates an empty instance and fills it
     * field by field.
     */
    public Product() {
    }

    /**
     * Returns true only when eleven fields are non-null and type is 1 or 2. description,
     * partNumber, taxRateId, supplierCost and marginPercentage may stay null. For example, a
     * product with type 3 fails with the out-of-range message, and one lacking updatedOn fails
     * with the null message.
     */
    public boolean isValid() {
        if (id == null || name == null || type == null || isActive == null || isDeleted == null || isInCatalogue == null
                || priceExTax == null || priceIncTax == null || applyTaxRate == null || createdOn == null || updatedOn == null) {
            Logger2.debug(TAG, "Product isValid() false, null object");
            return false;

        } else if ((type < 1) || (type > 2)) {
            Logger2.debug(TAG, "Product isValid() false, out of range");
            return false;
        }

        return true;
    }
}
