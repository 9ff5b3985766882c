/*
 * Contract for clock-in and clock-out: six analytics log hooks, reading the active record,
 * recording a clock-in or clock-out with date and coordinates, and reporting the clocked-out state
 * through a callback.
 */
package app.clockinout

import com.briratro.work.data.record.clockinout.ClockInOutRecord
import java.util.Date

interface ClockInOutActions {

    fun logClockIn()
    fun logClockInCancel()
    fun logClockInEdit()
    fun logClockOut()
    fun logClockOutCancel()
    fun logClockOutEdit()

    fun getActiveRecord(): ClockInOutRecord?
    fun clockIn(date: Date, latitude: Double, longitude: Double)
    fun clockOut(date: Date, latitude: Double, longitude: Double)
    fun isClockedOut(listener: (Boolean) -> Unit)
}
