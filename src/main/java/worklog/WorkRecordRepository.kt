/*
 * Contract over WorkRecords keyed by workPk. It covers single and filtered fetches and refreshes
 * through ResultCallback, a direct hasRecord check, and contact lookup through a lambda. It also
 * covers location tracking that takes nullable Locations, plus save, submit, sync, clear and flush
 * operations on records as a whole.
 */
package worklog

import android.location.Location
import app.callback2.ResultCallback
import com.briratro.work.data.model.Contact
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.record.WorkRecord

interface WorkRecordRepository
{
    fun markUploaded(workPk: String)
    fun startTracking(workPk: String, location: Location?)
    fun updateLocation(workPk: String, loc: Location?)
    fun stopTracking()
    fun deleteRecord(workPk: String)
    fun loadContact(workPk: String, callback: (Contact) -> Unit)
    fun refreshRecord(workPk: String, callback: ResultCallback<WorkRecord>)
    fun hasRecord(workPk: String): Boolean
    fun saveRecord(status: DashboardFilter)
    fun submitRecord(status: DashboardFilter)
    fun fetchRecord(workPk: String, callback: ResultCallback<WorkRecord>)
    fun fetchRecords(mode: DashboardFilter, callback: ResultCallback<List<WorkRecord>>)
    fun syncRecords()
    fun clearRecords()
    fun flushRecords()
}
