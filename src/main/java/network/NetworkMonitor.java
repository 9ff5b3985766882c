/*
 * Tracks device connectivity once start() registers a receiver for connectivity-change broadcasts;
 * stop() must later unregister that same receiver. On each broadcast the receiver recomputes the
 * network type into currentStatus and logs it. It then checks whether the active network is
 * connected. It posts a new ConnectionState to bus.m and records an analytics event only on the
 * first broadcast or when the online value changes. isOnline reports that cached value rather than
 * querying the system, so it stays false until the first broadcast arrives.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.briratro.mobile.work.R;

import app.analytics.EventListener;
import app.util2.Logger2;
import connectivity.SessionStore;
import network.NetworkStatus;

public class NetworkMonitor implements SessionStore {

    private static final String   logTag = "b";

    private Context                  context;
    private ae.c_2 bus;
    private EventListener analytics;
    /**
     * Forces the first broadcast to post even when it matches the initial online value of false.
     */
    private boolean firstCheck = true;
    private NetworkStatus currentStatus;
    /**
     * The last online value that was posted; it starts as false.
     */
    private Boolean online;

    private      BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // currentStatus is only logged and stored here; whether anything is posted depends
            // solely on checkConnected.
            NetworkStatus newStatus = getNetworkStatus();
            logNewStatus(newStatus);
            currentStatus = newStatus;
            Boolean newStatusOnline = checkConnected();
            logNewStatusConnectivity(newStatusOnline);
            if (shouldNotify(newStatusOnline)) {
                this.postStatus(newStatusOnline);
            }

        }

        private boolean shouldNotify(Boolean newStatusOnline) {
            return firstCheck || newStatusOnline != online;
        }
        private void postStatus(Boolean newStatusOnline) {

            // Clearing firstCheck and updating online before posting means later broadcasts with
            // the same value are suppressed.
            firstCheck = false;
            online = newStatusOnline;
            Logger2.warn(logTag, "Posting is online " + online);
            bus.m(new ConnectionState(online));
            trackStatusChange(online);
        }

    };

    private void logNewStatus(NetworkStatus newStatus) {
        // currentStatus is set to UNKNOWN in the constructor, so this is never null.
        Logger2.warn(logTag, "Old Status " + currentStatus.name() + ", new status " + newStatus.name());
    }

    private void logNewStatusConnectivity(Boolean newStatusOnline) {
        Logger2.warn(logTag, "newStatusOnline " + newStatusOnline);
    }

    public NetworkMonitor(Context context, ae.c_2 bus, EventListener analytics) {
        currentStatus = NetworkStatus.UNKNOWN;
        online = false;
        this.context = context;
        this.bus = bus;
        this.analytics = analytics;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, which callers
        // report as offline or not connected.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    private boolean isNetworkConnected() {
        NetworkInfo networkInfo = this.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public boolean isWifiConnected() {
        NetworkInfo networkInfo = this.getActiveNetworkInfo();
        // Only the network type is checked, not whether that network is actually connected.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public NetworkStatus getNetworkStatus() {
        NetworkInfo networkInfo = this.getActiveNetworkInfo();
        // Only Wi-Fi and mobile are recognised; any other active network type, even a connected
        // one, is reported as OFFLINE.
        if (networkInfo == null) {
            return NetworkStatus.OFFLINE;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkStatus.WIFI_CONNECTED;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkStatus.MOBILE_CONNECTED;
        }

        return NetworkStatus.OFFLINE;
    }

    @Override
    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The anonymous receiver above is the one instance that stop() later unregisters; Android
        // throws if it is unregistered without having been registered.
        this.context.registerReceiver(this.receiver, filter);
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    private void trackConnectivity(boolean isOnline) {
        // Sends one event under the main analytics path, choosing the online or offline event
        // string from the new value.
        this.analytics.onScroll(R.string.analytics_main_path, isOnline ? R.string.analytics_online_event : R.string.analytics_offline_event);
    }

    private void trackStatusChange(boolean isCurrentlyOnline) {
        this.trackConnectivity(isCurrentlyOnline);
    }

    @Override
    public void stop() {
        this.context.unregisterReceiver(this.receiver);
    }

    private Boolean checkConnected() {
        return isNetworkConnected();
    }
}
