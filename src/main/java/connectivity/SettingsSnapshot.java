package connectivity;

/**
 * A snapshot of the connection: whether there is a network, and the status code it stands for.
 */
public interface SettingsSnapshot {

    int getStatusCode();

    boolean getConnected();

    boolean isConnected();
}
