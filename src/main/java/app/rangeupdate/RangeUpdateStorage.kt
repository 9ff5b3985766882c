/*
 * Tracks in SharedPreferences which dashboard ranges have been downloaded, storing one boolean per
 * range keyed by its name. It also keeps a single already-updated flag. The flag is set only once
 * both TODAY and OVERDUE are marked, and it stays set until clear.
 */
package app.rangeupdate

import android.content.SharedPreferences
import app.util2.Logger2
import com.briratro.work.data.model.DashboardFilter

class RangeUpdateStorage(
        private val preferences: SharedPreferences
): RangeUpdateStore {
    private fun DashboardFilter.isRangeDownloaded(): Boolean {
        val downloaded = preferences.getBoolean(name, false)
        Logger2.debug(TAG, "$this downloaded=$downloaded")
        return downloaded
    }

    private fun setAlreadyUpdated() {
        Logger2.debug(TAG, "Setting already updated based on range")
        preferences.edit().putBoolean(KEY_ALREADY_UPDATED, true).apply()
    }

    override fun setRangeDownloaded(range: DashboardFilter) {
        Logger2.debug(TAG, "Setting $range downloaded")
        // Writes use apply, which commits in the background.
        preferences.edit().putBoolean(range.name, true).apply()
    }

    override fun isAlreadyUpdated():Boolean {
        val isAlreadyUpdated = preferences.getBoolean(KEY_ALREADY_UPDATED, false)
        Logger2.debug(TAG, "Has already updated $isAlreadyUpdated")
        return isAlreadyUpdated
    }

    override fun markUpdatedIfReady() {
        // Checking the flag first skips re-reading ranges once set. Marking TODAY alone leaves it
        // unset; adding OVERDUE sets it.
        if (!isAlreadyUpdated() && areAllRangesDownloaded()) {
            setAlreadyUpdated()
        }
    }

    private fun areAllRangesDownloaded(): Boolean {
        return DashboardFilter.TODAY.isRangeDownloaded()
                && DashboardFilter.OVERDUE.isRangeDownloaded()
    }

    override fun clear() {
        // Removes every key in these preferences, including range flags.
        preferences.edit().clear().apply()
    }

    companion object {
        private val TAG = "RangeUpdateStorage"
        private val KEY_ALREADY_UPDATED = "already_updated"
    }
}
