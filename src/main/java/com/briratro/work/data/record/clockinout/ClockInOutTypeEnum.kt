/*
 * Tells clock-in records from clock-out records, with a boolean check for each.
 */
package com.briratro.work.data.record.clockinout

enum class ClockInOutTypeEnum {
    CLOCK_IN,
    CLOCK_OUT;

    val isClockIn: Boolean
        get() = this == CLOCK_IN

    val isClockOut: Boolean
        get() = this == CLOCK_OUT
}
