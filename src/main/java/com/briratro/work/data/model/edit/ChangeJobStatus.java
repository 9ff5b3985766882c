/*
 * Holds a job status change: the new status id, optional coordinates and the time of the change,
 * which is read and written as a date through ISO8601Converter. Equality and hashing cover all
 * three fields, and two null references count as equal.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.Coordinates;

import java.util.Date;

import app.model.converters.ISO8601Converter;

@SuppressWarnings("unused")
@JsonObject
public class ChangeJobStatus {
	@JsonField(name = "statusId")
	public int statusId;

	@JsonField(name = "coordinates")
	public Coordinates coordinates;

	@JsonField(name = "changedOn", typeConverter = ISO8601Converter.class)
	public Date changedOn;

	/**
	 * The JSON mapper needs this constructor because it creates an empty instance and then assigns
	 * the public fields.
	 */
	public ChangeJobStatus() {
	}

	public ChangeJobStatus(int statusId, Coordinates coordinates, Date changedOn) {
		this.statusId = statusId;
		this.coordinates = coordinates;
		this.changedOn = changedOn;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof also admits subclasses, so a subclass instance with the same fields can
		// compare equal to this class.
		if (!(o instanceof ChangeJobStatus)) return false;

		ChangeJobStatus that = (ChangeJobStatus) o;

		if (statusId != that.statusId) return false;
		if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null) return false;
		return changedOn != null ? changedOn.equals(that.changedOn) : that.changedOn == null;

	}

	@Override
	public int hashCode() {
		// Fields are combined with the multiplier 31, and null fields add 0, so objects that are
		// equal under equals get equal hashes.
		int result = statusId;
		result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
		result = 31 * result + (changedOn != null ? changedOn.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// super.toString() is Object's version here, so it appends the class name, '@' and the hex
		// form of the hashCode above.
		return "ChangeJobStatus{" +
				"statusId=" + statusId +
				", coordinates=" + coordinates +
				", changedOn=" + changedOn +
				"} " + super.toString();
	}
}
