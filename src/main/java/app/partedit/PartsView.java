/*
 * View contract for a screen of part fields keyed by PartField: per-field visibility, enabled
 * state, focus, errors and values with a ValueType, plus title, editability, empty, saving and
 * saved states, totals and closing.
 */
package app.partedit;

import java.util.Map;

public interface PartsView {
	
	void setFieldVisible(PartField field, boolean visible);
	
	void showTitleRes(int textRes);
	void setEditable(boolean editable);
	void focusField(PartField field);
	void clearFocus();

	void clearFieldError(PartField field);
	void setFieldEnabled(PartField field, boolean enabled);
	void showFieldError(PartField field, Integer textRes);

	void showEmptyState();
	void showSaving();
	void showSaved();
	void updateFieldValue(PartField field, ValueType type, String text);
	void showTotals();

	void setTotals(Map<PartField, String> items, boolean includingTax);
	void showFieldValue(PartField field, ValueType type, String text);
	void setFieldValue(PartField field, String value, boolean inValid);
	void close();
	
}
