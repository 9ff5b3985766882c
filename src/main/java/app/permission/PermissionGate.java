package app.permission;

import app.storage.ToggleStorage;

/**
 * The setting that lets file downloads go ahead on Wi-Fi only.
 */
public interface PermissionGate extends ToggleStorage {
}
