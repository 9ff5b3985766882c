/*
 * Holds a latitude and longitude pair as public doubles used in JSON and in Java serialization.
 * Equality uses Double.compare, so NaN equals NaN while 0.0 differs from -0.0. hashCode mixes the
 * raw bit patterns, which keeps it consistent with that equality.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class Coordinates implements Serializable {
    @JsonField(name = "longitude")
    public double longitude;

    @JsonField(name = "latitude")
    public double latitude;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coordinates that = (Coordinates) o;

        if (Double.compare(that.longitude, longitude) != 0) return false;
        return Double.compare(that.latitude, latitude) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // XOR folds the upper 32 bits into the lower ones, turning each 64-bit pattern into an
        // int, the same way Double.hashCode does.
        temp = Double.doubleToLongBits(longitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "Coordinates{" +
                "lng=" + longitude +
                ", lat=" + latitude +
                '}';
    }
}
