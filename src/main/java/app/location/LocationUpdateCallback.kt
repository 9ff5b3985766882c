/*
 * Callback contract for location changes tied to WorkInfo, and for a user's location by user id.
 */
package app.location

import android.location.Location
import com.briratro.work.data.model.WorkInfo

interface LocationUpdateCallback {
    fun onLocationChanged(workInfo: WorkInfo, location: Location?, accepted: Boolean)
    fun onUserLocation(userId: String, location: Location?)
}
