package worklog;

/**
 * Told by the session manager whether the clock-in/out overlay is due.
 */
public interface SessionListener {

    void onSyncStateChanged(boolean running);
}
