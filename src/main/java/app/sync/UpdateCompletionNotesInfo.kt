/*
 * Serializable pair of an update-details row id and its job key.
 */
package app.sync

import java.io.Serializable

data class UpdateCompletionNotesInfo(val updateDetailsId: Int, val jobPk: String) : Serializable
