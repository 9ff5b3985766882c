/*
 * Contract for consuming one note message string.
 */
package worklog

interface WorkNoteHandler
{
    fun handleNote(message: String)
}
