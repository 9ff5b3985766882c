package connectivity;

/**
 * Watches the device's connectivity between start and stop, and answers under every name the app
 * gives a connectivity checker.
 */
public interface SessionStore extends app.session.ConnectivityChecker, session.SessionState {

    /**
     * Starts listening for connectivity changes.
     */
    void start();

    /**
     * Stops listening; call only after start.
     */
    void stop();
}
