package app.storage;

/**
 * One stored on/off setting.
 */
public interface ToggleStorage {

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
