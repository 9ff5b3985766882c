/*
 * Holds whether the user is clocked in, plus an optional id and ClockInOut record.
 */
package com.briratro.work.data.model

data class ClockInOutSyncResponse(
    val isClockedIn: Boolean,
    val clockInOutId: Long?,
    val clockIn: ClockInOut?)
