/*
 * Merges an optional clock-in record and an optional clock-out record into one ClockInOutRequest,
 * copying each record's time and coordinates into a ClockInOut model.
 */
package com.briratro.work.data.record.clockinout

import com.briratro.work.data.model.ClockInOut
import com.briratro.work.data.model.ClockInOutRequest

class ClockInOutRequestFactory {
    /**
     * If both arguments are null, the request comes back with neither side set.
     */
    fun createRequest(clockInRecord: ClockInOutRecord?, clockOutRecord: ClockInOutRecord?): ClockInOutRequest {
        return ClockInOutRequest().apply {
            if (clockInRecord != null) {

                val clockIn = ClockInOut().apply {
                    entry = clockInRecord.dateTime
                    latitude = clockInRecord.lat
                    longitude = clockInRecord.lng
                }

                // Only the clock-in record supplies clockInOutId. With a null clock-in, it keeps
                // the request's own default.
                clockInOutId = clockInRecord.clockingOutId
                this.clockIn = clockIn
            }
            if (clockOutRecord != null) {

                val clockOut = ClockInOut().apply {
                    this.entry = clockOutRecord.dateTime
                    this.latitude = clockOutRecord.lat
                    this.longitude = clockOutRecord.lng
                }

                this.clockOut = clockOut
            }
        }
    }
}
