package app.util2

import app.platform.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * Return if the date is older than [duration] milliseconds
 */
fun Date.isOlderThan(duration: Long): Boolean {
    val now = Date().time
    // A future date gives a negative difference, so it is never older than a non-negative
    // duration; equality counts as older.
    return now - this.time >= duration
}

/**
 * Returns this date with its time of day cleared.
 */
fun Date.normalizeDate(): Date {
    // The default time zone applies, so the day boundary follows the device setting.
    val calendar = Calendar.getInstance()
    calendar.time = this
    DateUtils.clearTime(calendar)
    return calendar.time
}
