/*
 * Event payload carrying one count, compared by value as data class.
 */
package app.keys

data class OverdueCountChangedEvent(val count: Int)
