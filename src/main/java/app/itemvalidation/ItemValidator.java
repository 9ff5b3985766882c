/*
 * Checks an item's name, price and quantity and reports which part fields fail. Callers fill
 * ItemValidatorBuilder, call build, then validate. Validate runs the three checks against the
 * captured values and collects each failing field into a set, so an empty set means every check
 * passed. The public no-argument constructor leaves price and quantity null, so validate on such
 * an instance flags both.
 */
package app.itemvalidation;

import app.partedit.PartField;

import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.math.BigDecimal;
import java.util.HashSet;

public class ItemValidator {

    private String name;
    private boolean discountable;
    private BigDecimal price;
    private BigDecimal quantity;

    public ItemValidator() {
    }

    private ItemValidator(String name, boolean discountable, BigDecimal price, BigDecimal quantity) {
        this.name = name;
        this.discountable = discountable;
        this.price = price;
        this.quantity = quantity;
    }

    private void checkPrice(boolean discountable, BigDecimal price, HashSet<PartField> changes) {
        if (!isPriceValid(discountable, price)) {
            changes.add(PartField.ITEM_PRICE);
        }
    }

    private void checkQuantity(BigDecimal quantity, HashSet<PartField> changes) {
        if (!isQuantityValid(quantity)) {
            changes.add(PartField.QUANTITY);
        }
    }

    private void checkName(String name, HashSet<PartField> changes) {
        if (!isNameValid(name)) {
            changes.add(PartField.NAME);
        }
    }

    /**
     * Builds a fresh set on each call. A HashSet holds each field at most once, so the result has
     * zero to three entries.
     */
    public HashSet<PartField> validate() {
        HashSet<PartField> changes = new HashSet<>();
        checkName(name, changes);
        checkPrice(discountable, price, changes);
        checkQuantity(quantity, changes);
        return changes;
    }

    private boolean isQuantityValid(BigDecimal quantity) {
        // Null is rejected before CommonUtils.isPositive is called, so that method never receives
        // null.
        return quantity != null && CommonUtils.isPositive(quantity);
    }

    public boolean isPriceValid(boolean discountable, BigDecimal price) {
        // Null always fails. A non-discountable item accepts any other price, including a negative
        // one; a discountable item must also pass the not-negative check.
        return price != null && (!discountable || !CommonUtils.isNegative(price));
    }

    public boolean isNameValid(String name) {
        return StringUtils.isNotEmpty(name);
    }

    public static class ItemValidatorBuilder {
        private String name;
        private BigDecimal quantity;
        private boolean discountable;
        private BigDecimal price;

        public ItemValidatorBuilder() {
        }

        public ItemValidatorBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ItemValidatorBuilder setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
            return this;
        }

        /**
         * Price and discount flag are set together because the price rule depends on both.
         */
        public ItemValidatorBuilder setPriceOptions(boolean discountable, BigDecimal price) {
            this.discountable = discountable;
            this.price = price;
            return this;
        }

        /**
         * Fields never set on the builder pass through as null or false, which validate then
         * reports as an invalid price and quantity.
         */
        public ItemValidator build() {
            ItemValidator itemValidator = new ItemValidator(name, discountable, price, quantity);
            return itemValidator;
        }
    }

}
