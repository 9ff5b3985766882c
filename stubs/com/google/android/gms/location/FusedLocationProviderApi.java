// Stand-in: Google Play services FusedLocationProviderApi (not served): a device with no fix unless one is set; updates are not sent.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    private Location lastLocation;

    FusedLocationProviderApi() {
    }

    /** The device's last known fix (null until one is set). */
    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    public Location getLastLocation(GoogleApiClient client) {
        return lastLocation;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    }
}
