package com.briratro.work.data.record.updates;

/**
 * Stored by name() in a TEXT column, so renaming a constant makes existing rows load as null.
 */
public enum UpdateSyncStatus {
    NOT_SYNCED,     //Not synced
    IN_SYNCING,     //It's being synchronizing
    SYNCED,         //Synced
    CANCELED        //It has been cancelled
}
