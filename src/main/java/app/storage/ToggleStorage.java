package app.storage;

/**
 * A stored on/off setting that a toggle shows and changes.
 */
public interface ToggleStorage {

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
