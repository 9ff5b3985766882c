/*
 * Presents the job details screen and drives clock-in and clock-out. It holds the screen only
 * between attachView and onDetach, and each screen call is null-safe, so events while detached
 * change nothing on screen. Clock actions and their log entries go through ClockInOutActions,
 * filter and update toggles go to StatusListener, and Repository supplies the user's permission to
 * edit times.
 */
package app.jobdetails

import android.location.Location
import app.clockinout.ClockInOutActions
import app.error.ErrorCategory
import app.platform.ActivityUtils
import app.work.repository.Repository
import com.briratro.work.data.model.DashboardFilter
import worklog.StatusListener
import views.MainFragmentView
import java.util.Date

class JobDetailsPresenter(
        private val mainGateway: StatusListener,
        private val userInfoRepository: Repository,
        private val clockInOutGateway: ClockInOutActions) : JobDetailsView {

    /**
     * Null until attachView and again after onDetach.
     */
    private var view: MainFragmentView? = null

    override fun toggleJobListUpdates() {
        // The style is chosen inside the callback, so it follows whenever isClockedOut reports:
        // clocked out shows the clock-in style.
        clockInOutGateway.isClockedOut { clockedOut ->
            if (clockedOut) {
                view?.showClockInStyle()
            } else {
                view?.showClockOutStyle()
            }
        }
    }

    /**
     * Runs after a clock-in: the button switches to clock-out style and the clock-in confirmation
     * shows.
     */
    override fun refreshJobDetails() {
        view?.showClockOutStyle()
        view?.showClockInConfirmation()
    }

    override fun showError(errorCategory: ErrorCategory, debugMessage: String) {
        view?.onSectionTitle(errorCategory, debugMessage)
    }

    override fun onJobsLoaded() {
        view?.hideViewPager()
        view?.hideClockPanel()
        view?.hideAppBarAnimated()
        view?.onOverdueShown()
    }

    override fun onLocationCancelled() {
        view?.openClockInOut()
        clockInOutGateway.logClockOutEdit()
    }

    override fun onClockInDismissed() {
        view?.openClockInOut()
        clockInOutGateway.logClockInEdit()
    }

    override fun onClockIn(location: Location?, clockInDate: Date) {
        // A null location is sent as 0.0, 0.0 rather than skipping the clock-in.
        clockInOutGateway.clockIn(clockInDate, location?.latitude ?: 0.0, location?.longitude ?: 0.0)
        clockInOutGateway.logClockIn()
        refreshJobDetails()
    }

    override fun onClockOut(location: Location?, clockOutDate: Date) {
        // start is null when there is no active record; isValidRange decides how that case is
        // treated.
        val current = clockInOutGateway.getActiveRecord()
        val start = current?.dateTime

        // Only a range that isValidRange accepts is clocked out, updates the screen and is logged;
        // otherwise the screen shows the location permission view.
        if (ActivityUtils.isValidRange(start, clockOutDate)) {
            clockInOutGateway.clockOut(clockOutDate, location?.latitude ?: 0.0, location?.longitude ?: 0.0)
            onClockOutSucceeded()
            clockInOutGateway.logClockOut()
        } else {
            view?.showLocationPermission()
        }
    }

    override fun onClockOutSucceeded() {
        view?.showClockInStyle()
        view?.showClockOutConfirmation()
    }

    override fun cancelClockInOutUpdates() = clockInOutGateway.logClockInCancel()

    override fun stopClockInOutUpdates() = clockInOutGateway.logClockOutCancel()

    override fun setUpdatesEnabled(enable: Boolean) {
        mainGateway.onToggle(enable)
    }

    override fun toggleClockInOut() {
        // Counts as false when userInfo or its flag is null, so such users get the plain dialogs.
        val canModifyTime = userInfoRepository.userInfo?.can_modify_clock_in_out_times
                ?: false

        clockInOutGateway.isClockedOut { clockedOut ->
            if (clockedOut) {
                applyClockInState(canModifyTime)
            } else {
                applyClockOutState(canModifyTime)
            }
        }
    }

    private fun applyClockInState(canModifyTime: Boolean) {
        if (canModifyTime) {
            view?.onEditClockIn()
        } else {
            view?.showClockInDialog()
        }
    }

    private fun applyClockOutState(canModifyTime: Boolean) {
        if (canModifyTime) {
            view?.onEditClockOut()
        } else {
            view?.showClockOutDialog()
        }
    }

    override fun applyJobFilter(filter: DashboardFilter) {
        mainGateway.onStatusChanged(filter)
        view?.refreshSection(filter)
        view?.showClockPanel()
        view?.onOverdueHidden()
    }

    override fun applyRangeFilter(rangeFilter: DashboardFilter) {
        mainGateway.onStatusTransition(rangeFilter)
        // Besides the range change, this always turns updates off, like setUpdatesEnabled(false).
        mainGateway.onToggle(false)
    }

    override fun resetFilter() {
        view?.showViewPager()
        view?.showClockPanel()
        view?.showAppBar()
        view?.onOverdueHidden()
    }

    override fun onDetach() {
        view = null
    }

    override fun attachView(view: MainFragmentView) {
        this.view = view
    }

}
