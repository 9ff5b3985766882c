/*
 * Defines the dashboard list presenter. attachView and detachView bound the period in which
 * results reach the view. The other methods take user actions and range changes that name work or
 * jobs by pk strings.
 */
package app.dashboard.list

import android.location.Location
import com.briratro.work.data.model.DashboardFilter
import dashboard.DashboardListView

interface DashboardPresenter {

    fun detachView()

    fun startWork(workPk: String, location: Location?)

    fun finishWork(workPk: String, location: Location?)

    fun onRangeRefresh(range: DashboardFilter)

    fun refreshJob(jobPk: String)

    fun onRangeSelected(range: DashboardFilter)

    fun loadWorkList(range: DashboardFilter)

    fun attachView(view: DashboardListView)

    fun openWork(workPk: String)

    fun onWorkClicked(workPk: String)

    fun loadContactForWork(workPk: String)

    fun refreshWorkList()

    fun showJobDetails(jobPk: String)

    fun removeWork(workPk: String)
}
