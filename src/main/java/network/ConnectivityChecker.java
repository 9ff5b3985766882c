package network;

/**
 * Answers whether the device is online, and on what kind of network.
 */
public interface ConnectivityChecker {

    /**
     * The last posted online state; false until the first connectivity broadcast.
     */
    boolean isOnline();

    boolean isWifiConnected();

    NetworkStatus getNetworkStatus();
}
