/*
 * Contract for recording downloaded dashboard ranges and the overall updated flag.
 */
package app.rangeupdate

import com.briratro.work.data.model.DashboardFilter

interface RangeUpdateStore {
    fun setRangeDownloaded(range: DashboardFilter)

    fun isAlreadyUpdated(): Boolean

    fun markUpdatedIfReady()

    fun clear()
}
