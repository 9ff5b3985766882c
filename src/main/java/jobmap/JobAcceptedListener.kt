/*
 * Callback contract taking the accepted job's WorkInfo and a nullable map position.
 */
package jobmap

import com.briratro.work.data.model.WorkInfo
import com.google.android.gms.maps.model.LatLng

interface JobAcceptedListener
{
    fun onJobAccepted(workInfo: WorkInfo, position: LatLng?)
}
