/*
 * A Product subclass that adds no fields or behaviour of its own; its constructors just pass
 * values to Product's constructor. One builds a record from an existing Product by reading its
 * sixteen fields, the other takes the sixteen values directly in Product's constructor order.
 */
package com.briratro.work.data.record.product;

import com.briratro.work.data.model.product.Product;

import java.math.BigDecimal;
import java.util.Date;

public class ProductRecord extends Product {

    /**
     * Leaves the fields to Product's no-argument constructor.
     */
    public ProductRecord() {
    }

    public ProductRecord(Product product) {

        // Reading the fields throws NullPointerException when product is null.
        super(product.id,
                product.name,
                product.description,
                product.partNumber,
                product.type,
                product.isActive,
                product.isDeleted,
                product.isInCatalogue,
                product.priceExTax,
                product.applyTaxRate,
                product.taxRateId,
                product.priceIncTax,
                product.supplierCost,
                product.marginPercentage,
                product.createdOn,
                product.updatedOn);
    }

    public ProductRecord(Integer id,
                         String name,
                         String description,
                         String partNumber,
                         Integer type,
                         Boolean isActive,
                         Boolean isDeleted,
                         Boolean isInCatalogue,
                         BigDecimal priceExTax,
                         Boolean applyTaxRate,
                         Integer taxRateId,
                         BigDecimal priceIncTax,
                         BigDecimal supplierCost,
                         BigDecimal marginPercentage,
                         Date createdOn,
                         Date updatedOn) {
        // Arguments go to Product in the order received; several neighbours share a type, such as
        // priceExTax, priceIncTax, supplierCost and marginPercentage, so a swapped pair still
        // compiles.
        super(id,
                name,
                description,
                partNumber,
                type,
                isActive,
                isDeleted,
                isInCatalogue,
                priceExTax,
                applyTaxRate,
                taxRateId,
                priceIncTax,
                supplierCost,
                marginPercentage,
                createdOn,
                updatedOn);
    }
}
