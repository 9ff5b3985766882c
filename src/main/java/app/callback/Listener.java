package app.callback;

/**
 * This interface provides message showing, loading indicator show/hide and close
 */
public interface Listener {
    void showMessage(String message);
    void setLoading(boolean show);
    /**
     * Closes the screen or dialog this listener drives.
     */
    void close();
}
