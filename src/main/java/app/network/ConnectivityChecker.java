package app.network;

/**
 * The connectivity checker as the job screens use it.
 */
public interface ConnectivityChecker extends network.ConnectivityChecker {
}
