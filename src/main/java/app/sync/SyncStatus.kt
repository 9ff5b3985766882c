/*
 * Mutable flag recording whether an item has been synced.
 */
package app.sync

data class SyncStatus(var synced: Boolean)
