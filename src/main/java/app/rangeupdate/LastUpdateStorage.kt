/*
 * Stores the last-update time as epoch milliseconds in SharedPreferences. Before any write it
 * reads back as Date(0). clear erases every key in these preferences.
 */
package app.rangeupdate

import android.content.SharedPreferences
import java.util.Date

class LastUpdateStorage(
    private val sharedPref: SharedPreferences
) : LastUpdateStore {
    override var lastUpdate: Date
        get() {
            val ms = sharedPref.getLong(KEY_LAST_UPDATE, 0L)
            return Date(ms)
        }
        set(date) {
            sharedPref.edit().putLong(KEY_LAST_UPDATE, date.time).apply()
        }

    override fun clear() {
        sharedPref.edit().clear().apply()
    }

    companion object {
        private val KEY_LAST_UPDATE = "last_update"
    }
}
