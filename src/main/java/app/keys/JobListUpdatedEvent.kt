/*
 * Event payload naming the dashboard filter the refreshed list belongs to.
 */
package app.keys

import com.briratro.work.data.model.DashboardFilter

data class JobListUpdatedEvent(val range: DashboardFilter)
