/*
 * Callback contract taking the rejected job's WorkInfo and a nullable map position.
 */
package jobmap

import com.briratro.work.data.model.WorkInfo
import com.google.android.gms.maps.model.LatLng

interface JobRejectedListener
{
    fun onJobRejected(workInfo: WorkInfo, position: LatLng?)
}
