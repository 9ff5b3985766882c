/*
 * Event payload carrying a success flag and the affected integer job types.
 */
package app.keys

data class OnQuestionsUpdatedEvent(val success: Boolean, val jobTypes: List<Int>)
