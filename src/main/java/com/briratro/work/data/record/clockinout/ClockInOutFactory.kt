/*
 * Builds ClockInOutRecord rows, either from a ClockInOut model or from a raw time and position.
 * convert chooses the clock-in or clock-out builder by the enum value. Each record starts with
 * isSynced false.
 */
package com.briratro.work.data.record.clockinout

import com.briratro.work.data.model.ClockInOut

import java.util.Date

class ClockInOutFactory {
    fun convert(clockInOut: ClockInOut, typeEnum: ClockInOutTypeEnum): ClockInOutRecord {
        // The when covers every enum value, so adding a constant requires a new branch here.
        return when(typeEnum) {
            // entry must not be null, or !! throws. A missing coordinate becomes 0.0.
            ClockInOutTypeEnum.CLOCK_IN -> createClockIn(clockInOut.entry!!, clockInOut.latitude?:0.0, clockInOut.longitude?:0.0)
            ClockInOutTypeEnum.CLOCK_OUT -> createClockOut(clockInOut.entry!!, clockInOut.latitude?:0.0, clockInOut.longitude?:0.0)
        }
    }

    /**
     * Only type, dateTime, lat and lng are set. id and clockingOutId keep their default of 0.
     */
    fun createClockIn(dateTime: Date, lat: Double, lng: Double): ClockInOutRecord {
        return ClockInOutRecord().apply {
            type = ClockInOutTypeEnum.CLOCK_IN
            this.dateTime = dateTime
            this.lat = lat
            this.lng = lng
        }
    }

    fun createClockOut(dateTime: Date, lat: Double, lng: Double): ClockInOutRecord {
        return ClockInOutRecord().apply {
            this.type = ClockInOutTypeEnum.CLOCK_OUT
            this.dateTime = dateTime
            this.lat = lat
            this.lng = lng
        }
    }
}
