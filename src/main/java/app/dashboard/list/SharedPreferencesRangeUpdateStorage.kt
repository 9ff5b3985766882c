/*
 * Stores one last-update timestamp per dashboard range in SharedPreferences, keyed by the filter's
 * name and saved as epoch milliseconds.
 */
package app.dashboard.list

import android.content.SharedPreferences
import com.briratro.work.data.model.DashboardFilter
import java.util.Date

class SharedPreferencesRangeUpdateStorage(
    private val preferences: SharedPreferences
) : RangeUpdateTimeStorage {

    override fun getUpdateTime(rangeFilter: DashboardFilter): Date {
        // A range that was never saved reads as 0, the epoch itself.
        val updateTimeMillis = preferences.getLong(rangeFilter.name, 0)
        return Date(updateTimeMillis)
    }

    override fun saveUpdateTime(rangeFilter: DashboardFilter, date: Date) {
        // apply updates memory at once and writes to disk in the background.
        preferences
                .edit()
                .putLong(rangeFilter.name, date.time)
                .apply()
    }
}
