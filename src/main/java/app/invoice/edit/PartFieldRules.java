/*
 * Decides, for each field and line-item mode, whether a part field is shown and editable based on
 * the user's view permissions; a field must be visible before it can be editable.
 */
package app.invoice.edit;

import com.briratro.work.data.model.UserInfo;

import app.partedit.PartField;

public class PartFieldRules implements PartValidator {

    private UserInfo userInfo;

    public PartFieldRules(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean isFieldEditable(PartField field,
                                   LineItemMode mode,
                                   boolean newPartModel) {
        if (!isFieldVisible(field, mode, newPartModel)) { return false; }

        // Visible fields then split: TOTAL stays read-only, NAME, DESCRIPTION and PART_NUMBER are
        // editable only in ADD_NEW_PART or ADD_LABOUR, and all other fields are editable.
        switch (field) {
            case TOTAL: return false;
            case NAME:
            case DESCRIPTION:
            case PART_NUMBER: return mode.isNewPart();
            default:
                return true;
        }
    }

    @Override
    public boolean isFieldVisible(PartField field,
                                  LineItemMode mode,
                                  boolean newPartModel) {
        switch (field) {
            case TOTAL: return allowsField(mode, userInfo.getCanViewItemSubtotal());
            case ITEM_PRICE: return allowsField(mode, userInfo.getCanViewItemPriceExTaxRate());
            case SUPPLIER_COST:
            case MARKUP:
                // Example: EDIT_LABOUR with the supplier-cost permission true still hides MARKUP,
                // because isPartMode is false.
                return (mode.isPartMode() &&
                        allowsField(mode, userInfo.getCanViewItemSupplierCost()));
            case TAX_RATE: return allowsField(mode, userInfo.getCanViewItemTaxRate());
            default: return true;
        }
    }

    private boolean allowsField(LineItemMode mode, Boolean field) {
        // New-part modes bypass permissions; otherwise a null flag counts as false, so only an
        // explicit true shows the field.
        return mode.isNewPart() || field != null && field;
    }
}
