/*
 * Wraps a GoogleApiClient with the location services API to report the device location to a
 * LocationCallback. After construction, connect() starts the connection; onConnected, given fine
 * or coarse location permission, passes the last known location to the listener and then requests
 * periodic updates, which onLocationChanged forwards. disconnect() removes the updates and closes
 * the connection, and release() unregisters this tracker and drops its references. disconnect()
 * uses apiClient without a null check, so it has to come before release().
 */
package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;

public class WorkLocationTracker implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * One minute (60000 ms) is the shortest gap accepted between updates; the regular interval is
     * thirty minutes (1800000 ms).
     */
    private static final long FASTEST_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);
    private static final long INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

    Context context;
    GoogleApiClient apiClient;
    LocationRequest locationRequest;
    LocationCallback listener;

    public WorkLocationTracker(Context context, LocationCallback listener) {
        this.context = context;
        // The tracker registers itself, so onConnected and onConnectionFailed run on this
        // instance.
        this.apiClient = buildApiClient(context);
        this.locationRequest = createLocationRequest();
        this.listener = listener;
    }

    private GoogleApiClient buildApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    private LocationRequest createLocationRequest() {
        return LocationRequest.create()
                .setFastestInterval(FASTEST_INTERVAL_MS)
                .setInterval(INTERVAL_MS)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    public void release() {
        // Afterwards connect() does nothing because apiClient is null, and late updates are
        // dropped because listener is null.
        apiClient.unregisterConnectionCallbacks(this);
        apiClient.unregisterConnectionFailedListener(this);
        apiClient = null;
        context = null;
        listener = null;
    }

    public void connect() {
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    public void disconnect() {
        // Updates are removed only while connected, as they are only requested in onConnected.
        if (apiClient.isConnected()) {
            removeLocationUpdates();
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger2.debug("WorkLocationUtil", "Location Services Connected");
        // Either permission suffices; with neither, the listener gets nothing and no updates are
        // requested.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The last location can be null when none is known yet; the listener receives it as
            // is.
            Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            listener.onLastLocationReceived(location);
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger2.trace("WorkLocationUtil", "Location Services Temporarily Suspended");
        // apiClient may already be cleared by release().
        if (apiClient != null && apiClient.isConnected()) {
            removeLocationUpdates();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failure is only logged; the listener is not told and no retry happens.
        Logger2.trace("WorkLocationUtil", "Location Services Connection Failed");
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings({"ResourceType"})
    private void removeLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
    }

    @SuppressWarnings({"ResourceType"})
    private void requestLocationUpdates() {
        // Passing this makes onLocationChanged the receiver of each update.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

}
