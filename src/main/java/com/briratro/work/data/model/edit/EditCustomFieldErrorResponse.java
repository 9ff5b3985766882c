/*
 * Reports why editing one custom field failed: id names the field, and error gives the
 * EditCustomFieldError reason. The JSON mapper uses the getters and setters. Equality compares id
 * by value and error by reference, which is enough for enum constants.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.b_2;

import app.model.converters.EditCustomFieldErrorEnumConverter;

@JsonObject
public class EditCustomFieldErrorResponse extends b_2 {
	@JsonField(name = "id")
	public Long id;

	@JsonField(name = "error", typeConverter = EditCustomFieldErrorEnumConverter.class)
	public EditCustomFieldError error;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EditCustomFieldErrorResponse response = (EditCustomFieldErrorResponse) o;

		// This requires a non-null id on this object. If the other's id is null, the result is
		// false.
		if (!id.equals(response.id)) return false;
		return error == response.error;
	}

	@Override
	public int hashCode() {
		// Both id and error must be non-null before hashing.
		int result = id.hashCode();
		result = 31 * result + error.hashCode();
		return result;
	}

	/**
	 * Each constant carries an int code that is set through the constructor.
	 */
	public enum EditCustomFieldError {
		CAN_EDIT_FALSE(1), CUSTOM_FIELD_NOT_FOUND(2);

		private final int code;

		EditCustomFieldError(int code) {
			this.code = code;
		}
	}

	public Long getId() {
		return id;
	}

	public EditCustomFieldError getError() {
		return error;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setError(EditCustomFieldError error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return "EditCustomFieldErrorResponse{" +
				"statusChangeIndex=" + id +
				", error=" + error +
				'}';
	}
}
