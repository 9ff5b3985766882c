/*
 * Keeps one mutable PartCostFields snapshot of a part line's pricing and recomputes the dependent
 * prices when one input changes. Supplier cost plus markup gives a base price, the discount (a
 * fixed amount or a percentage) is subtracted to get the unit price ex tax, tax is added for the
 * inc-tax price, and quantity multiplies both into totals. Each calculateFor method redoes only
 * the steps after its own input, using the other values already stored. calculateForPart and
 * calculateForProduct feed a whole record through in a fixed order. Every calculateFor path
 * returns the same fields object; sumLineTotals works apart from it.
 */
package app.jobdetails2;

import com.briratro.work.data.model.TaxRate;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.details.Part.DiscountType;
import com.briratro.work.data.model.product.Product;

import app.jobstatus.PartItem;
import app.work.repository.TaxRateModel;

import wc.Provider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import s0.Stream;

/**
 * A helper class that handles calculations related with Parts fields.
 */
public class PartCostCalculator {

    private final static BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * One rounding mode for every step: at 2 places HALF_UP turns 0.125 into 0.13.
     */
    private static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_UP;

    /**
     * State shared across calls. Each method reads the other inputs from here, so the order of
     * calls decides the result.
     */
    private PartCostFields fields = new PartCostFields();
    private final Provider<TaxRateModel> taxRates;

    public PartCostCalculator(Provider<TaxRateModel> taxRates) { this.taxRates = taxRates;}

    /**
     * Cost times price, rounded to 2 places. For example, cost 3 and price 1.255 give 3.765,
     * stored as 3.77.
     */
    private static BigDecimal lineTotal(PartItem item) {
        return item.getCost().multiply(item.getPrice())
                .setScale(2, ROUNDING_MODE);
    }

    static RoundingMode getRoundingMode() {
        return ROUNDING_MODE;
    }

    /**
     * Rounds to 4 places, then pads back to 16, so 1.23456 becomes 1.2346 followed by twelve
     * zeros, the same scale applyScale produces.
     */
    private BigDecimal roundToFourPlaces(BigDecimal scale) {
        return roundToScale16(scale.setScale(4, ROUNDING_MODE));
    }

    /**
     * Null passes through as null, and every caller then returns fields untouched, treating it as
     * no change.
     */
    private BigDecimal roundToScale16(BigDecimal value) {
        return value == null ? null : value.setScale(16, ROUNDING_MODE);
    }

    /**
     * Supplier cost is cut to 4 places, while other inputs keep 16. For example, 2.00005 becomes
     * 2.0001.
     */
    private BigDecimal normalizeAmount(BigDecimal unitSupplierCost) {
        BigDecimal roundedCost = roundToScale16(unitSupplierCost);
        return roundedCost == null ? null : roundToFourPlaces(roundedCost);
    }

    /**
     * Also records the deduction in fields.discountValue. With price 50 and Percentage 10, the
     * deduction is 500/100 = 5 and 45 is returned; Amount 10 returns 40. None leaves the deduction
     * at zero and returns the price unchanged.
     */
    private BigDecimal discountedAmount(BigDecimal unitPriceExTax, BigDecimal discountAmount,
                                                DiscountType discountType) {
        BigDecimal result = BigDecimal.ZERO;
        switch (discountType) {
            case Amount:
                result = discountAmount;
                break;
            case Percentage:
                // The quotient keeps the product's scale (the sum of both operands' scales) and
                // rounds HALF_UP there.
                result = (unitPriceExTax.multiply(discountAmount)).divide(new BigDecimal(100), getRoundingMode());
                break;
        }
        fields.discountValue = result;
        return unitPriceExTax.subtract(result);
    }

    /**
     * For example, 45.00 at 10.00 percent gives 450.0000 / 100 = 4.5000 of tax, returning 49.5000.
     */
    private BigDecimal addTax(BigDecimal priceExTax, BigDecimal taxRatePerc) {
        BigDecimal tax = priceExTax.multiply(taxRatePerc).divide(HUNDRED, getRoundingMode());
        return priceExTax.add(tax);
    }

    /**
     * For example, cost 20.00 with a markup of 25.00 percent gives 500.0000 / 100 = 5.0000,
     * returning 25.0000.
     */
    private BigDecimal addMarkup(BigDecimal priceExTax, BigDecimal markupPerc) {
        BigDecimal markupAmount = priceExTax.multiply(markupPerc).divide(HUNDRED, getRoundingMode());
        return priceExTax.add(markupAmount);
    }

    /**
     * An empty list returns ZERO early. Otherwise the per-item totals, each at 2 places, are
     * added, so the sum is also at 2 places.
     */
    public BigDecimal sumLineTotals(List<PartItem> items) {
        if (items.isEmpty()) {
            return BigDecimal.ZERO;
        }

        return Stream.k0(items)
                .g0(item -> lineTotal(item))
                .o0(BigDecimal::add)
                .b();
    }

    /**
     * Applies the discount to the unit price ex tax already held in fields, not to supplier cost
     * plus markup, then rebuilds the inc-tax price and the totals. A null amount or type None
     * returns fields unchanged, so any stored discount stays in place.
     */
    PartCostFields calculateWithDiscount(BigDecimal discountAmount, DiscountType discountType) {
        BigDecimal amount = roundToScale16(discountAmount);

        if (amount == null || discountType == DiscountType.None) {
            return fields;
        }

        BigDecimal exTax = discountedAmount(fields.unitPriceExTax, amount, discountType);
        BigDecimal incTax = addTax(exTax, fields.taxRatePerc);
        
        BigDecimal totalExTax = multiply2(exTax, fields.quantity);
        BigDecimal totalIncTax = multiply2(incTax, fields.quantity);

        fields.unitPriceExTax = exTax;
        fields.unitPriceIncTax = incTax;
        fields.totalPriceExTax = totalExTax;
        fields.totalPriceIncTax = totalIncTax;
        fields.discountType = discountType;
        fields.discountAmount = amount;

        return fields.applyScale();
    }

    /**
     * The order matters. Cost and markup build the base price, the part's ex-tax price then
     * replaces it, the tax rate sets the inc-tax price, and quantity comes last so the totals use
     * the final unit prices.
     */
    PartCostFields calculateForPart(Part part) {
        calculateForSupplierCost(part.getSupplierCost());
        calculateForMarkupPercent(part.getMarginPercentage());
        calculateForPriceExTax(part.getPriceWithDiscountExTax());
        calculateForTaxRateId(part.getTaxRateId());

        return calculateForQuantity(part.getQuantity());
    }

    /**
     * Same sequence without quantity, so totals use whatever quantity fields already holds (1 on a
     * new calculator).
     */
    PartCostFields calculateForProduct(Product product) {
        calculateForSupplierCost(product.supplierCost);
        calculateForMarkupPercent(product.marginPercentage);
        calculateForPriceExTax(product.priceExTax);
        return calculateForTaxRateId(product.taxRateId);
    }

    /**
     * For example, quantity 3 with unit prices 10 ex tax and 11 inc tax gives totals of 30 and 33.
     */
    public PartCostFields calculateForQuantity(BigDecimal quantity) {
        BigDecimal qty = roundToScale16(quantity);
        if (qty == null) {
            return fields;
        }

        BigDecimal exTax = multiply2(fields.unitPriceExTax, qty);
        BigDecimal incTax = multiply2(fields.unitPriceIncTax, qty);

        fields.totalPriceExTax = exTax;
        fields.totalPriceIncTax = incTax;
        fields.quantity = qty;

        return fields.applyScale();
    }

    /**
     * Starts from the stored unit ex-tax price, so the discount is not applied again; only the
     * inc-tax prices and the rate change.
     */
    PartCostFields calculateForTaxRate(BigDecimal taxRatePerc) {
        BigDecimal taxRate = roundToScale16(taxRatePerc);
        if (taxRate == null) {
            return fields;
        }

        BigDecimal incTax = addTax(fields.unitPriceExTax, taxRate);
        BigDecimal totalIncTax = multiply2(incTax, fields.quantity);

        fields.unitPriceIncTax = incTax;
        fields.totalPriceIncTax = totalIncTax;
        fields.taxRatePerc = taxRate;

        return fields.applyScale();
    }

    /**
     * A null id means a rate of 0. An id the model cannot find leaves fields as they are, keeping
     * the previous rate.
     */
    public PartCostFields calculateForTaxRateId(Integer taxRateId) {
        if (taxRateId == null) {
            return calculateForTaxRate(BigDecimal.ZERO);
        }
        TaxRate taxRate = taxRates.get().findById(taxRateId);
        if (taxRate == null) {
            return fields;
        }
        // new BigDecimal(double) keeps the double's exact binary value, which for 0.1 is slightly
        // above 0.1. The 16-place rounding in calculateForTaxRate turns it into
        // 0.1000000000000000.
        return calculateForTaxRate(new BigDecimal(taxRate.getRate().doubleValue()));
    }

    /**
     * Rebuilds from the stored supplier cost, then applies the stored discount and tax again.
     */
    PartCostFields calculateForMarkupPercent(BigDecimal markupPerc) {
        BigDecimal percentage = roundToScale16(markupPerc);
        if (percentage == null) {
            return fields;
        }

        BigDecimal unitPriceWithMarkup = addMarkup(fields.unitSupplierCost, percentage);
        BigDecimal exTax = discountedAmount(unitPriceWithMarkup, fields.discountAmount, fields.discountType);
        BigDecimal incTax = addTax(exTax, fields.taxRatePerc);

        BigDecimal totalExTax = multiply2(exTax, fields.quantity);
        BigDecimal totalIncTax = multiply2(incTax, fields.quantity);

        fields.unitPriceExTax = exTax;
        fields.unitPriceIncTax = incTax;
        fields.totalPriceExTax = totalExTax;
        fields.totalPriceIncTax = totalIncTax;
        fields.markupPerc = percentage;

        return fields.applyScale();
    }

    /**
     * The input itself is not stored. Fields keep its discounted value, and markup and supplier
     * cost are left as they were.
     */
    PartCostFields calculateForPriceExTax(BigDecimal unitPriceExTax) {
        BigDecimal exTax = roundToScale16(unitPriceExTax);
        if (exTax == null) {
            return fields;
        }

        BigDecimal exTaxWithDiscount = discountedAmount(exTax,  fields.discountAmount, fields.discountType);
        BigDecimal incTax = addTax(exTaxWithDiscount, fields.taxRatePerc);
        BigDecimal totalExTax = multiply2(exTaxWithDiscount, fields.quantity);
        BigDecimal totalIncTax = multiply2(incTax, fields.quantity);

        fields.unitPriceExTax = exTaxWithDiscount;
        fields.unitPriceIncTax = incTax;
        fields.totalPriceExTax = totalExTax;
        fields.totalPriceIncTax = totalIncTax;

        return fields.applyScale();
    }

    /**
     * Handles the calculation for a field change event.
     *
     * @param supplierCost the supplier unit cost to be applied
     */
    PartCostFields calculateForSupplierCost(BigDecimal supplierCost) {
        // A null cost returns fields unchanged. Otherwise the chain runs markup, then discount,
        // then tax, then quantity.
        BigDecimal cost = normalizeAmount(supplierCost);
        if (cost == null) {
            return fields;
        }

        BigDecimal priceWithMarkup = addMarkup(cost, fields.markupPerc);
        BigDecimal exTax = discountedAmount(priceWithMarkup, fields.discountAmount, fields.discountType);
        BigDecimal incTax = addTax(exTax, fields.taxRatePerc);

        BigDecimal totalExTax = multiply2(exTax, fields.quantity);
        BigDecimal totalIncTax = multiply2(incTax, fields.quantity);

        fields.unitPriceExTax = exTax;
        fields.unitPriceIncTax = incTax;
        fields.totalPriceExTax = totalExTax;
        fields.totalPriceIncTax = totalIncTax;
        fields.unitSupplierCost = cost;

        return fields.applyScale();
    }

    /**
     * Plain multiply with no rounding, so scales add: two scale-16 values give scale 32 until
     * applyScale.
     */
    private BigDecimal multiply2(BigDecimal first, BigDecimal second) {
        return first.multiply(second);
    }

    /**
     * The defaults describe a single unit with zero prices and no tax, markup or discount. The
     * calculator writes these fields directly and returns this object rather than copies.
     */
    public static class PartCostFields implements Cloneable {
        public BigDecimal unitPriceExTax = BigDecimal.ZERO;
        BigDecimal totalPriceExTax = BigDecimal.ZERO;
        BigDecimal unitPriceIncTax = BigDecimal.ZERO;
        public BigDecimal totalPriceIncTax = BigDecimal.ZERO;
        public BigDecimal unitSupplierCost = BigDecimal.ZERO;
        public BigDecimal quantity = BigDecimal.ONE;
        BigDecimal taxRatePerc = BigDecimal.ZERO;
        public BigDecimal markupPerc = BigDecimal.ZERO;
        public BigDecimal discountAmount = BigDecimal.ZERO;
        public DiscountType discountType = DiscountType.None;
        public BigDecimal discountValue = BigDecimal.ZERO;

        // Rounds the prices to 4 decimals, then widens them back to 16 decimals
        PartCostFields applyScale() {
            unitPriceExTax = unitPriceExTax.setScale(4, getRoundingMode());
            totalPriceExTax = totalPriceExTax.setScale(4, getRoundingMode());
            unitPriceIncTax = unitPriceIncTax.setScale(4, getRoundingMode());
            totalPriceIncTax = totalPriceIncTax.setScale(4, getRoundingMode());

            // Padding to 16 changes only the scale, not the value. All four prices then share one
            // scale, which BigDecimal.equals takes into account.
            unitPriceExTax = unitPriceExTax
                    .setScale(16, PartCostCalculator.getRoundingMode());
            totalPriceExTax = totalPriceExTax
                    .setScale(16, PartCostCalculator.getRoundingMode());
            unitPriceIncTax = unitPriceIncTax
                    .setScale(16, PartCostCalculator.getRoundingMode());
            totalPriceIncTax = totalPriceIncTax
                    .setScale(16, PartCostCalculator.getRoundingMode());

            return this;
        }

        @Override
        public String toString() {
            // Prices are printed with trailing zeros stripped, so the scale-16 padding does not
            // clutter the output; the other values print at their stored scale.
            return "PartCostFields{" +
                    "unitPriceExTax=" + unitPriceExTax.stripTrailingZeros() +
                    ", totalPriceExTax=" + totalPriceExTax.stripTrailingZeros() +
                    ", unitPriceIncTax=" + unitPriceIncTax.stripTrailingZeros() +
                    ", totalPriceIncTax=" + totalPriceIncTax.stripTrailingZeros() +
                    ", unitSupplierCost=" + unitSupplierCost.stripTrailingZeros() +
                    ", quantity=" + quantity +
                    ", taxRatePerc=" + taxRatePerc +
                    ", markupPerc=" + markupPerc +
                    ", discountAmount=" + discountAmount +
                    ", discountType=" + discountType +
                    ", discountValue=" + discountValue +
                    '}';
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            // super.clone makes a shallow copy. The BigDecimal and enum fields are immutable, so
            // changes to the copy do not affect the original.
            return super.clone();
        }
    }
}
