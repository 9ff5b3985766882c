/*
 * Declares the operations JobDetailsPresenter implements for the job details screen: clock-in and
 * clock-out events, filter changes and update toggles. attachView and onDetach mark the span in
 * which screen updates take effect.
 */
package app.jobdetails

import android.location.Location
import app.error.ErrorCategory
import com.briratro.work.data.model.DashboardFilter
import views.MainFragmentView
import java.util.Date

interface JobDetailsView {
    fun toggleJobListUpdates()
    fun refreshJobDetails()
    fun showError(errorCategory: ErrorCategory, debugMessage: String)
    fun onJobsLoaded()
    fun onLocationCancelled()
    fun onClockInDismissed()
    /**
     * The location may be null; the implementation then sends 0.0 coordinates.
     */
    fun onClockIn(location: Location?, clockInDate: Date)
    fun onClockOut(location: Location?, clockOutDate: Date)
    fun onClockOutSucceeded()
    fun cancelClockInOutUpdates()
    fun stopClockInOutUpdates()
    fun setUpdatesEnabled(enable: Boolean)
    fun toggleClockInOut()
    fun applyJobFilter(filter: DashboardFilter)
    fun applyRangeFilter(rangeFilter: DashboardFilter)
    fun resetFilter()
    fun onDetach()
    fun attachView(view: MainFragmentView)
}
