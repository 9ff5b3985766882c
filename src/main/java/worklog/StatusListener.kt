/*
 * Callbacks for an enabled toggle and for DashboardFilter changes and transitions.
 */
package worklog

import com.briratro.work.data.model.DashboardFilter

interface StatusListener {
    fun onToggle(enabled: Boolean)
    fun onStatusChanged(status: DashboardFilter)
    fun onStatusTransition(status: DashboardFilter)
}
