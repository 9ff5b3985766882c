/*
 * Lists the editable part fields, each with a label resource and an alternative label, and maps
 * each field to an integer code derived from its ordinal.
 */
package app.partedit;

import com.briratro.mobile.work.R;

public enum PartField {

	NAME(R.string.details_part_name), 
	ITEM_PRICE(R.string.details_part_dialog_item_price, R.string.details_labor_item_price),
	QUANTITY(R.string.details_part_dialog_quantity, R.string.details_labor_quantity), 
	TAX_RATE(R.string.details_part_dialog_tax_rate),
	SUPPLIER_COST(R.string.details_part_supplier_cost_excluding_tax),
	MARKUP(R.string.details_part_dialog_item_markup), 
	PART_NUMBER(R.string.details_part_number),
	DISCOUNT(R.string.details_part_dialog_supplier_discount), 
	DESCRIPTION(R.string.details_part_dialog_description),
	TOTAL(R.string.details_part_total);

	private int labelRes;
	private int altLabelRes;

	/**
	 * Fields with one label use it as the alternative too, so getAltLabel never differs from
	 * getLabel for them.
	 */
	PartField(int labelRes) {
		this(labelRes, labelRes);
	}

    PartField(int labelRes, int altLabelRes) {
		this.labelRes = labelRes;
		this.altLabelRes = altLabelRes;
    }

	// field codes are the ordinal shifted by 0x201C
	public static PartField fromCode(int code) {
		// For example, 0x201C + 1 gives ITEM_PRICE; codes outside 0x201C to 0x2025 throw
		// ArrayIndexOutOfBoundsException, and reordering constants changes the codes of the moved
		// constants.
		return PartField.values()[code - 0x201C];
	}

	public int getCode() {
		return ordinal() + 0x201C;
	}

	public int getAltLabel() {
        return altLabelRes;
    }

	public int getLabel() {
		return labelRes;
	}

}
