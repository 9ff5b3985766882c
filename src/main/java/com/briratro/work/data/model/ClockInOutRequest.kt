/*
 * A request body that pairs a clock-in and a clock-out, each a ClockInOut, under one clockInOutId.
 * Any of the three may be null. Equality and hashing pass to ClockInOut's own equals and hashCode
 * for the nested values.
 */
package com.briratro.work.data.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ClockInOutRequest(
        @JsonField(name = arrayOf("clockInOutId"))
        var clockInOutId: Long? = null,
        @JsonField(name = arrayOf("clockIn"))
        var clockIn: ClockInOut? = null,
        @JsonField(name = arrayOf("clockOut"))
        var clockOut: ClockInOut? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClockInOutRequest) return false

        if (clockInOutId != other.clockInOutId) return false
        if (clockIn != other.clockIn) return false
        if (clockOut != other.clockOut) return false

        return true
    }

    override fun hashCode(): Int {
        // The seed is the id's hash, or 0 when the id is null. Each nested ClockInOut adds its own
        // hash, scaled by 31.
        var result = clockInOutId?.hashCode() ?: 0
        result = 31 * result + (clockIn?.hashCode() ?: 0)
        result = 31 * result + (clockOut?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClockInOutRequest(clockInOutId=$clockInOutId, clockIn=$clockIn, clockOut=$clockOut)"
    }


}
