/*
 * Stored clock-in or clock-out entry with time, position and sync flag, extending b_2.
 */
package com.briratro.work.data.record.clockinout

import com.raizlabs.android.dbflow.structure.b_2

import java.util.Date

data class ClockInOutRecord(
    var id: Long = 0,

    var clockingOutId: Long? = 0,

    var type: ClockInOutTypeEnum? = null,

    var dateTime: Date? = null,

    var lat: Double? = null,

    var lng: Double? = null,

    var isSynced: Boolean = false

) : b_2()
