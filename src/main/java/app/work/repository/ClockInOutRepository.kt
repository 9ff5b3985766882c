/*
 * Declares storage for clock-in/out records: status checks, lookup of the latest, the active one
 * or one by id, saving, deleting one record and clearing all.
 */
package app.work.repository

import com.briratro.work.data.record.clockinout.ClockInOutRecord

interface ClockInOutRepository {
    fun clear()
    fun isClockedIn(): Boolean
    fun isEmpty(): Boolean
    fun delete(clockInOut: ClockInOutRecord)
    fun getLatest(): ClockInOutRecord?
    fun findById(id: Long): ClockInOutRecord?
    fun getActive(): ClockInOutRecord?
    fun save(clockInOutInfo: ClockInOutRecord)
}
