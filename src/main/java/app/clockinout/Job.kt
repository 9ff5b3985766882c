/*
 * Minimal job contract: a single execute method with no arguments and no result.
 */
package app.clockinout

interface Job {
    fun execute()
}
