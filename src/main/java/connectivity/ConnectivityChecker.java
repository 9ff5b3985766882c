package connectivity;

/**
 * The connectivity checker as the sync and download services use it.
 */
public interface ConnectivityChecker extends app.network.ConnectivityChecker {
}
