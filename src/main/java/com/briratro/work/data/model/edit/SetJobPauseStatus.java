/*
 * Describes a request to set a job's pause state: an int status, optional coordinates and the time
 * it happened, with the time read and written through ISO8601Converter. Equality and hashing cover
 * all three fields, and two null references count as equal.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.Coordinates;

import java.util.Date;

import app.model.converters.ISO8601Converter;

@SuppressWarnings("unused")
@JsonObject
public class SetJobPauseStatus {
	@JsonField(name = "status")
	public int status;

	@JsonField(name = "coordinates")
	public Coordinates coordinates;

	@JsonField(name = "occurredOn", typeConverter = ISO8601Converter.class)
	public Date occurredOn;

	/**
	 * Used by the JSON mapper, which creates an empty instance and then assigns the public fields
	 * directly.
	 */
	public SetJobPauseStatus() {
	}

	public SetJobPauseStatus(int status, Coordinates coordinates, Date occurredOn) {
		this.status = status;
		this.coordinates = coordinates;
		this.occurredOn = occurredOn;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof also accepts subclasses, so an instance of a subclass with the same fields
		// compares equal.
		if (!(o instanceof SetJobPauseStatus)) return false;

		SetJobPauseStatus that = (SetJobPauseStatus) o;

		if (status != that.status) return false;
		if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null) return false;
		return occurredOn != null ? occurredOn.equals(that.occurredOn) : that.occurredOn == null;

	}

	@Override
	public int hashCode() {
		// Each field is folded in with the multiplier 31, and null fields add 0, matching equals.
		int result = status;
		result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
		result = 31 * result + (occurredOn != null ? occurredOn.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Object's toString is appended, giving the class name, '@' and the hex form of the
		// hashCode above.
		return "SetJobPauseStatus{" +
				"status=" + status +
				", coordinates=" + coordinates +
				", occurredOn=" + occurredOn +
				"} " + super.toString();
	}
}
