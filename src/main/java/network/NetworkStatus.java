package network;

/**
 * The kind of network the device is on. UNKNOWN until the first check.
 */
public enum NetworkStatus {
    UNKNOWN,
    OFFLINE,
    WIFI_CONNECTED,
    MOBILE_CONNECTED;

    public boolean isOffline() {
        return this == OFFLINE;
    }
}
