/*
 * Pairs an optional map position with a number and an id; hasCoordinates reports whether the
 * position is set.
 */
package com.briratro.work.data.model

import com.google.android.gms.maps.model.LatLng

data class JobPin(val coordinates: LatLng?, val number: Int, val id: String) {
    fun hasCoordinates(): Boolean {
        return coordinates != null;
    }
}
