/*
 * Declares the same two location callbacks as LocationUpdateCallback, with identical signatures.
 */
package app.location

import android.location.Location
import com.briratro.work.data.model.WorkInfo

interface LocationUpdateListener {
    fun onLocationChanged(workInfo: WorkInfo, location: Location?, accepted: Boolean)
    fun onUserLocation(userId: String, location: Location?)
}
