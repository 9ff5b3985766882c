/*
 * Holds the value entered for a custom field: free text, a list of selected ids, or both. Either
 * part may be null. equals and hashCode treat two null fields as equal and compare the list
 * element by element through List.equals.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.b_2;

import java.util.List;

@JsonObject
public class EditCustomFieldValue extends b_2 {

	@JsonField(name = "inputtedValue")
	private String inputtedValue;

	@JsonField(name = "selectedValues")
	private List<Long> selectedValues;

	public EditCustomFieldValue() {
	}

	/**
	 * Both arguments are stored as given, and the list is not copied.
	 */
	public EditCustomFieldValue(String inputtedValue, List<Long> selectedValues) {
		this.inputtedValue = inputtedValue;
		this.selectedValues = selectedValues;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EditCustomFieldValue that = (EditCustomFieldValue) o;

		// Two null texts count as equal. Otherwise String.equals decides.
		if (inputtedValue != null ? !inputtedValue.equals(that.inputtedValue) : that.inputtedValue != null)
			return false;
		// List.equals compares size and elements in order, so [3, 7] and [7, 3] differ.
		return selectedValues != null ? selectedValues.equals(that.selectedValues) : that.selectedValues == null;

	}

	@Override
	public int hashCode() {
		int result = inputtedValue != null ? inputtedValue.hashCode() : 0;
		// Null parts add 0, which keeps the hash consistent with equals.
		result = 31 * result + (selectedValues != null ? selectedValues.hashCode() : 0);
		return result;
	}

	public List<Long> getSelectedValues() {
		return selectedValues;
	}

	public void setSelectedValues(List<Long> selectedValues) {
		this.selectedValues = selectedValues;
	}

	public String getInputtedValue() {
		return inputtedValue;
	}

	public void setInputtedValue(String inputtedValue) {
		this.inputtedValue = inputtedValue;
	}

	@Override
	public String toString() {
		return "EditCustomFieldValue{" +
				"inputtedValue='" + inputtedValue + '\'' +
				", selectedValues=" + selectedValues +
				'}';
	}
}
