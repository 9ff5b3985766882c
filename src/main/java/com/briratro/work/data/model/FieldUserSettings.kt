/*
 * Per-user clock state: whether the user is clocked in, the id and ClockInOut of the current
 * clock-in, and a tracking string. clockedIn is a non-null Boolean that defaults to false, so it
 * always takes part in equality and in the JSON. The other three may be null.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class FieldUserSettings(
        @JsonField(name = arrayOf("isClockedIn"))
        var clockedIn: Boolean = false,
        @JsonField(name = arrayOf("clockInOutId"))
        var clockInOutId: Long? = null,
        @JsonField(name = arrayOf("clockIn"))
        var clockIn: ClockInOut? = null,
        @JsonField(name = arrayOf("trackingGuid"))
        var trackingGuid: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldUserSettings) return false

        // Two settings that are equal in every other field still differ when one is clocked in and
        // the other is not.
        if (clockedIn != other.clockedIn) return false
        if (clockInOutId != other.clockInOutId) return false
        if (clockIn != other.clockIn) return false
        if (trackingGuid != other.trackingGuid) return false

        return true
    }

    override fun hashCode(): Int {
        // The Boolean seeds the hash as 1 or 0, and the nullable fields follow with a factor of
        // 31.
        var result = if (clockedIn) 1 else 0
        result = 31 * result + (clockInOutId?.hashCode() ?: 0)
        result = 31 * result + (clockIn?.hashCode() ?: 0)
        result = 31 * result + (trackingGuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FieldUserSettings(clockedIn=$clockedIn, clockInOutId=$clockInOutId, clockIn=$clockIn, guid=$trackingGuid)"
    }

}
