package network;

/**
 * The connectivity checker as the session store consults it before network calls.
 */
public interface SessionProvider extends app.connectivity.ConnectivityChecker {
}
