/*
 * A timestamped position for clocking in or out. entry is a Date carried in JSON through
 * ISO8601Converter, and latitude and longitude are plain numbers. equals and hashCode cover all
 * three values. ClockInOutRequest and FieldUserSettings embed this type and depend on its equality
 * for their own.
 */
package com.briratro.work.data.model

import app.model.converters.ISO8601Converter
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import java.util.Date

@JsonObject
class ClockInOut(
        @JsonField(name = arrayOf("entry"), typeConverter = ISO8601Converter::class)
        var entry: Date? = null,
        @JsonField(name = arrayOf("latitude"))
        var latitude: Double? = null,
        @JsonField(name = arrayOf("longitude"))
        var longitude: Double? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClockInOut) return false

        // Date equality compares the exact millisecond instant.
        if (entry != other.entry) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * A null field adds 0, and the order of the fields must match equals.
     */
    override fun hashCode(): Int {
        var result = entry?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClockInOut(entry=$entry, latitude=$latitude, longitude=$longitude)"
    }


}
