/*
 * Contract for reacting to a single DashboardFilter value.
 */
package worklog

import com.briratro.work.data.model.DashboardFilter

interface StatusHandler {
    fun handleStatus(status: DashboardFilter)
}
