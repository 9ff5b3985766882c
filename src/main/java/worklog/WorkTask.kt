/*
 * Contract for a unit of work run by calling execute with no arguments.
 */
package worklog

interface WorkTask {
    fun execute()
}
