/*
 * Builds a PartItem from either a Part or a PartUpdatesRecord, filling the same fields in the same
 * way. It blanks the unit price and both subtotals when the UserInfo flags deny viewing them. The
 * two public factories differ only in where they take the id, type and sort order from.
 */
package app.invoice;

import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.record.updates.PartUpdatesRecord;

import app.jobstatus.PartItem;

import app.util2.StringUtils;

import java.math.BigDecimal;

public class PartItemMapper {

    public static PartItem fromPart(Part part, UserInfo userInfo, String comments) {
        PartItem item = new PartItem();
        item.name = part.getName();
        // description holds the quantity as two-decimal text, while price below keeps the raw
        // BigDecimal quantity.
        item.description = StringUtils.formatTwoDecimals(part.getQuantity());
        item.type = part.getType();
        applyPrice(item, part.getPriceWithDiscountAndTax(), userInfo);
        applyTotals(item, part.getPriceWithDiscountExTax(), part.getPriceWithDiscountAndTax(), part.getQuantity(), userInfo);
        item.comments = comments;
        // quantity receives the part id here and the remote part id in fromUpdatesRecord.
        item.quantity = part.getId();
        // sortOrder is left null for a Part, while fromUpdatesRecord copies rowId instead.
        item.sortOrder = null;
        item.cost = part.getPriceWithDiscountAndTax();
        item.price = part.getQuantity();
        return item;
    }

    public static PartItem fromUpdatesRecord(PartUpdatesRecord record, UserInfo userInfo, String comments) {
        PartItem item = new PartItem();
        item.name = record.name;
        item.description = StringUtils.formatTwoDecimals(record.quantity);
        item.type = record.getPart().getType();
        applyPrice(item, record.priceWithDiscountAndTax, userInfo);
        applyTotals(item, record.priceWithDiscountExTax, record.priceWithDiscountAndTax, record.quantity, userInfo);
        item.comments = comments;
        item.quantity = record.getRemotePartId();
        item.sortOrder = record.rowId;
        item.cost = record.priceWithDiscountAndTax;
        item.price = record.quantity;
        return item;
    }

    private static void applyPrice(PartItem item, BigDecimal priceInclTax, UserInfo userInfo) {
        if (userInfo.getCanViewItemPriceInclTaxRate()) {
            item.unit = StringUtils.formatTwoDecimals(priceInclTax);
        } else {
            item.unit = "";
        }
    }

    private static void applyTotals(PartItem item, BigDecimal priceExTax, BigDecimal priceInclTax, BigDecimal quantity, UserInfo userInfo) {
        if (userInfo.getCanViewItemSubtotal()) {
            // Subtotals are unit price times quantity: 4.00 ex tax at quantity 2.5 gives 10 in
            // manufacturer, and model takes the tax-inclusive product.
            item.manufacturer = StringUtils.formatTwoDecimals(priceExTax.multiply(quantity));
            item.model = StringUtils.formatTwoDecimals(priceInclTax.multiply(quantity));
        } else {
            item.manufacturer = "";
            item.model = "";
        }
    }
}
