/*
 * Callback contract for text messages and WorkInfo status changes with an accepted flag.
 */
package app.location

import com.briratro.work.data.model.WorkInfo

interface LocationEventListener {
    fun onMessage(message: String)
    fun onStatusChanged(workInfo: WorkInfo, accepted: Boolean)
}
