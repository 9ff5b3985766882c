/*
 * Request body that reports a job's travel status as an int code, with optional coordinates and
 * the time it happened. SetJobTravelStatus$$JsonObjectMapper reads and writes the public fields
 * directly and creates instances through the no-argument constructor.
 */
package com.briratro.work.data.model.edit;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.Coordinates;

import java.util.Date;

import app.model.converters.ISO8601Converter;

@JsonObject
public class SetJobTravelStatus {
    @JsonField(name = "status")
    public int status;

    @JsonField(name = "coordinates")
    public Coordinates coordinates;

    @JsonField(name = "occurredOn", typeConverter = ISO8601Converter.class)
    public Date occurredOn;

    public SetJobTravelStatus() {
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal when status matches and coordinates and occurredOn are each both
        // null or equal; instanceof lets a subclass instance compare equal too.
        if (this == o) return true;
        if (!(o instanceof SetJobTravelStatus)) return false;

        SetJobTravelStatus that = (SetJobTravelStatus) o;

        if (status != that.status) return false;
        if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null)
            return false;
        return occurredOn != null ? occurredOn.equals(that.occurredOn) : that.occurredOn == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals uses, so equal objects hash alike; for
        // example, status 2 with both references null gives 31 * (31 * 2) = 1922.
        int result = status;
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        result = 31 * result + (occurredOn != null ? occurredOn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Ends with Object's own toString, so the text also carries the class name and identity
        // hash.
        return "SetJobPauseStatus{" +
                "status=" + status +
                ", coordinates=" + coordinates +
                ", occurredOn=" + occurredOn +
                "} " + super.toString();
    }

    public SetJobTravelStatus(
            int status,
            Coordinates coordinates,
            Date occurredOn) {
        this.status = status;
        this.coordinates = coordinates;
        this.occurredOn = occurredOn;
    }
}
