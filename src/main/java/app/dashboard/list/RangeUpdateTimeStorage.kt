package app.dashboard.list

import com.briratro.work.data.model.DashboardFilter
import java.util.Date

/**
 * Keeps the last refresh time for each range; JobListUpdateController reads it.
 */
interface RangeUpdateTimeStorage {

    /**
     * Stores the provided time for a given range.
     */
    fun saveUpdateTime(rangeFilter: DashboardFilter, date: Date)

    /**
     * Gets the stored time for a particular range.
     */
    fun getUpdateTime(rangeFilter: DashboardFilter): Date
}
