/*
 * Contract for reading, writing and clearing one last-update time.
 */
package app.rangeupdate

import java.util.Date

interface LastUpdateStore {
    var lastUpdate: Date

    fun clear()
}
