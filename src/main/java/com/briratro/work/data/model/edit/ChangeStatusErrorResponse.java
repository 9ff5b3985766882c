/*
 * Describes one failed status change: index says which change it refers to, and error gives the
 * reason as a StatusChangeError. Getters and setters give the JSON mapper its access. equals
 * compares index by value and error by reference, which is enough for enum constants.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.b_2;

import app.model.converters.ChangeStatusErrorEnumConverter;

@JsonObject
public class ChangeStatusErrorResponse extends b_2 {
	@JsonField(name = "index")
	public Long index;

	@JsonField(name = "error", typeConverter = ChangeStatusErrorEnumConverter.class)
	public StatusChangeError error;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChangeStatusErrorResponse response = (ChangeStatusErrorResponse) o;

		// This requires this object's index to be non-null. A null index on the other object
		// simply gives false.
		if (!index.equals(response.index)) return false;
		return error == response.error;
	}

	@Override
	public int hashCode() {
		// Both index and error must be set before hashing.
		int result = index.hashCode();
		result = 31 * result + error.hashCode();
		return result;
	}

	/**
	 * Each constant carries an int code that is fixed through the constructor.
	 */
	public enum StatusChangeError {
		CAN_SELECT_STATUS_IS_FALSE(1), STATUS_NOT_FOUND(2);

		private final int code;

		StatusChangeError(int code) {
			this.code = code;
		}
	}

	public StatusChangeError getError() {
		return error;
	}

	public Long getIndex() {
		return index;
	}

	public void setError(StatusChangeError error) {
		this.error = error;
	}

	public void setIndex(Long index) {
		this.index = index;
	}

	@Override
	public String toString() {
		return "ChangeStatusErrorResponse{" +
				"statusChangeIndex=" + index +
				", error=" + error +
				'}';
	}
}
