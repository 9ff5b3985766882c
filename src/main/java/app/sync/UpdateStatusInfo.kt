/*
 * Serializable wrapper for the row id of a status update.
 */
package app.sync

import java.io.Serializable

data class UpdateStatusInfo(val statusUpdateRowId: Int) : Serializable
