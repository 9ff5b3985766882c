/*
 * Holds the product fields that AddProduct$$JsonObjectMapper reads and writes as JSON. It mirrors
 * Product without id, isActive, isDeleted, createdOn and updatedOn.
 */
package com.briratro.work.data.model.product;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.b_2;

import app.model.converters.BigDecimalConverter;

import java.math.BigDecimal;

@JsonObject
public class AddProduct extends b_2 {

    @JsonField(name="name")
    public String name;

    @JsonField(name="description")
    public String description;

    @JsonField(name="partNumber")
    public String partNumber;

    @JsonField(name="type")
    public Integer type;

    @JsonField(name="isInCatalogue")
    public Boolean isInCatalogue;

    /**
     * Decimal fields go through BigDecimalConverter instead of the mapper's default number
     * handling.
     */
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

    /**
     * Stores every argument as given, nulls included. Nothing is checked, and this class has no
     * isValid like Product's.
     */
    public AddProduct(String name, String description, String partNumber, Integer type, Boolean isInCatalogue,
                      BigDecimal priceExTax, Boolean applyTaxRate, Integer taxRateId, BigDecimal priceIncTax,
                      BigDecimal supplierCost, BigDecimal marginPercentage) {
        this.name = name;
        this.description = description;
        this.partNumber = partNumber;
        this.type = type;
        this.isInCatalogue = isInCatalogue;
        this.priceExTax = priceExTax;
        this.applyTaxRate = applyTaxRate;
        this.taxRateId = taxRateId;
        this.priceIncTax = priceIncTax;
        this.supplierCost = supplierCost;
        this.marginPercentage = marginPercentage;
    }

    /**
     * The mapper's parse creates instances through this constructor and fills the fields
     * afterwards.
     */
    public AddProduct() {
    }
}
