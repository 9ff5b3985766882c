package app.connectivity;

/**
 * The connectivity checker as the session gatekeeper uses it.
 */
public interface ConnectivityChecker extends network.ConnectivityChecker {
}
