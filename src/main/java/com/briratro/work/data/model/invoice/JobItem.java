/*
 * Describes one line of an invoice: a part or product with its quantity, prices with and without
 * tax, supplier cost, margin, discount and the tax rate applied. InvoiceRequestBuilder fills it
 * from a Part plus a looked-up tax rate. JobItem$$JsonObjectMapper reads and writes it through
 * these accessors, except taxRateId, which that mapper sets directly on the field.
 */
package com.briratro.work.data.model.invoice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.details.Part;

import java.math.BigDecimal;

import app.model.converters.BigDecimalConverter;
import app.model.converters.PartEnumConverter;
import app.model.converters.PartKindEnumConverter;

@JsonObject
public class JobItem {

    /**
     * Primitive, so a missing id reads as 0; the builder fills it from the part's id narrowed by
     * intValue.
     */
    @JsonField(name = "id")
    long id;
    @JsonField(name = "productId")
    long productId;
    @JsonField(name = "name")
    String name;
    /**
     * Read and written as JSON through PartKindEnumConverter, unlike discountType, which uses
     * PartEnumConverter.
     */
    @JsonField(name = "type", typeConverter = PartKindEnumConverter.class)
    Part.PartType type;
    @JsonField(name = "partNumber")
    String partNumber;
    @JsonField(name = "description")
    String description;
    /**
     * Money and quantity values are kept as BigDecimal and pass through BigDecimalConverter in
     * both directions.
     */
    @JsonField(name = "quantity", typeConverter = BigDecimalConverter.class)
    BigDecimal quantity;
    @JsonField(name = "priceWithDiscountExTax", typeConverter = BigDecimalConverter.class)
    BigDecimal priceWithDiscountExTax;
    @JsonField(name = "priceWithDiscountAndTax", typeConverter = BigDecimalConverter.class)
    BigDecimal priceWithDiscountAndTax;
    /**
     * taxPercentage, taxName and taxRateId stay null when the part's tax rate is not found, and
     * the mapper then leaves them out of the JSON.
     */
    @JsonField(name = "taxPercentage")
    Double taxPercentage;
    @JsonField(name = "taxName")
    String taxName;
    /**
     * Boxed so that null can mean no tax rate; only the mapper can set it to null, because the
     * setter takes a primitive.
     */
    @JsonField(name = "taxRateId")
    Long taxRateId;
    @JsonField(name = "supplierCost", typeConverter = BigDecimalConverter.class)
    BigDecimal supplierCost;
    @JsonField(name = "marginPercentage", typeConverter = BigDecimalConverter.class)
    BigDecimal marginPercentage;
    @JsonField(name = "discountAmount", typeConverter = BigDecimalConverter.class)
    BigDecimal discountAmount;
    @JsonField(name = "discountType", typeConverter = PartEnumConverter.class)
    Part.DiscountType discountType;
    @JsonField(name = "discountValue", typeConverter = BigDecimalConverter.class)
    BigDecimal discountValue;

    /**
     * Setters store the value with no checks, and null is accepted for every reference-typed
     * parameter.
     */
    public void setPriceWithDiscountExTax(BigDecimal priceWithDiscountExTax) {
        this.priceWithDiscountExTax = priceWithDiscountExTax;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setSupplierCost(BigDecimal supplierCost) {
        this.supplierCost = supplierCost;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxPercentage(Double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    /**
     * Boxes the value, so any call through this setter leaves taxRateId non-null.
     */
    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setType(Part.PartType type) {
        this.type = type;
    }


    public String getDescription() {
        return description;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public Part.DiscountType getDiscountType() {
        return discountType;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getMarginPercentage() {
        return marginPercentage;
    }

    public String getName() {
        return name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public BigDecimal getPriceWithDiscountAndTax() {
        return priceWithDiscountAndTax;
    }

    public BigDecimal getPriceWithDiscountExTax() {
        return priceWithDiscountExTax;
    }

    public long getProductId() {
        return productId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getSupplierCost() {
        return supplierCost;
    }

    public String getTaxName() {
        return taxName;
    }

    public Double getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * Returns null when no rate was set or the JSON held null, so callers must check before
     * unboxing.
     */
    public Long getTaxRateId() {
        return taxRateId;
    }

    /**
     * Part.PartType is read from JSON by PartKindEnumConverter, so unmapped input depends on that
     * converter.
     */
    public Part.PartType getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountType(Part.DiscountType discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(BigDecimal discountValue) {
        this.discountValue = discountValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMarginPercentage(BigDecimal marginPercentage) {
        this.marginPercentage = marginPercentage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPriceWithDiscountAndTax(BigDecimal priceWithDiscountAndTax) {
        this.priceWithDiscountAndTax = priceWithDiscountAndTax;
    }
}
