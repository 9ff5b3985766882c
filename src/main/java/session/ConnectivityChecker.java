package session;

/**
 * The connectivity checker as the sync manager receives it.
 */
public interface ConnectivityChecker extends connectivity.ConnectivityChecker {
}
