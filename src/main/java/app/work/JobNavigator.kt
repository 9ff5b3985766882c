/*
 * Opens external map navigation to a stored job's coordinates. handleNote looks the job up in
 * workRepository and does nothing when either the job or its coordinates are missing. openMap
 * converts Coordinates to a LatLng for UiUtils.openNavigation.
 */
package app.work

import android.content.Context
import app.platform.UiUtils
import app.work.repository.Logger2
import com.briratro.work.data.model.Coordinates
import com.google.android.gms.maps.model.LatLng
import worklog.WorkNoteHandler

class JobNavigator(private val context: Context, private val workRepository: Logger2) : WorkNoteHandler {

    override fun handleNote(jobPk: String) {
        val work = workRepository.findRecord(jobPk)
        if (work != null) {
            val coordinates = work.coordinates
            if (coordinates != null) {
                openMap(coordinates)
            }
        }
    }

    fun openMap(coordinates: Coordinates) {
        UiUtils.openNavigation(context, toLatLng(coordinates))
    }

    private fun toLatLng(coordinates: Coordinates): LatLng {
        return LatLng(coordinates.latitude, coordinates.longitude)
    }
}
