/*
 * Pairs a custom field's id with the value to store for it. The value holds free text, selected
 * ids or both. The three-argument constructor builds the nested value directly, and the
 * no-argument one serves the JSON mapper, which then fills the fields through the setters.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.b_2;

import java.util.List;

@JsonObject
public class EditCustomField extends b_2 {

	@JsonField(name = "id")
	private Long id;

	@JsonField(name = "value")
	private EditCustomFieldValue value;

	/**
	 * The list is stored by reference inside the new EditCustomFieldValue, so later changes to the
	 * caller's list show up here.
	 */
	public EditCustomField(Long id, String inputtedValue, List<Long> selectedValues) {
		this.id = id;
		this.value = new EditCustomFieldValue(inputtedValue, selectedValues);
	}

	public EditCustomField() {

	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EditCustomField that = (EditCustomField) o;

		// Both id and value must be non-null here. value is compared with
		// EditCustomFieldValue.equals, which handles its own null fields.
		if (!id.equals(that.id)) return false;
		return value.equals(that.value);

	}

	@Override
	public int hashCode() {
		// This requires id and value to be set, just as equals does.
		int result = id.hashCode();
		result = 31 * result + value.hashCode();
		return result;
	}

	public EditCustomFieldValue getValue() {
		return value;
	}

	public void setValue(EditCustomFieldValue value) {
		this.value = value;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "EditCustomField{" +
				"id=" + id +
				", value=" + value +
				'}';
	}
}
