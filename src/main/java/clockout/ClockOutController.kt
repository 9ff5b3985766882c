/*
 * Contract between a clock-in/out screen and its presenter. The view is attached first, then
 * picker results, completion and location updates come in through these calls.
 */
package clockout

import android.location.Location
import clockinout.bridge.ClockInOutView
import java.util.Calendar

interface ClockOutController {

    fun requestConfirmation()

    fun showStartTime(calendar: Calendar)

    fun showNewTime(calendar: Calendar)

    fun onTimeSet(hour: Int, minute: Int)

    fun onDateSet(year: Int, month: Int, dayOfMonth: Int)

    fun onDone()

    fun onLocationUpdated(location: Location?)

    fun attachView(view: ClockInOutView)
}
