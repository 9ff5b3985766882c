/*
 * Receives the last known location once and each later location update.
 */
package app.util2;

import android.location.Location;

public interface LocationCallback {
    void onLastLocationReceived(Location location);
    void onLocationChanged(Location location);
}
