/*
 * Drives a job map view from a list of work cards. showMap attaches the view, showDetails stores
 * the cards and pushes numbered pins, and validateModel selects the card whose key matches a
 * tapped pin. hideContent and hideProgress then send that selected card's key to the repository.
 * Every view call is skipped while no view is attached.
 */
package app.dashboard

import jobmap.JobMapView
import app.workcard.WorkCardViewModel
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.model.JobPin
import worklog.WorkRecordRepository

class DashboardPresenterImpl(private val dashboardGateway: WorkRecordRepository) : WorkDetailsView {
    private var view: JobMapView? = null
    private var selectedCard: WorkCardViewModel? = null
    private var workCards: List<WorkCardViewModel> = mutableListOf()

    /**
     * In foldIndexed, the lambda's second parameter is the running count. Each card raises it when
     * sorted, even cards without coordinates. Three sorted cards, the second without coordinates,
     * give pins numbered 1 and 3. Unscheduled cards and unsorted lists get 0.
     */
    private fun buildPinList(workCards: List<WorkCardViewModel>, isSorted: Boolean) =
            ArrayList<JobPin>().also { pins ->
                workCards.foldIndexed(0) { i, index, workCard ->
                    val sortedIndex = if (isSorted) index + 1 else 0
                    if (workCard.coordinates != null) {
                        pins.add(WorkModelFactory.toModelFromDetails(workCard, if (workCard.isUnscheduledWork) 0 else sortedIndex))
                    }
                    sortedIndex
                }
            }

    /**
     * Key matching ignores case and scans every card. With duplicate keys, the card is shown once
     * per match and the last match stays selected. The method always returns true.
     */
    override fun validateModel(pin: JobPin): Boolean {
        for (workCard in workCards) {
            if (workCard.jobPk.equals(pin.id, true)) {
                selectedCard = workCard
                view?.run {
                    showJobCard(workCard, pin.number)
                    moveCameraTo(pin)
                }
            }
        }
        return true
    }

    override fun showEmpty() {
        view?.run {
            zoomToFitPins()
            collapseCard()
        }
    }

    override fun showMap(view: JobMapView) {
        this.view = view
        view.bindCardListener()
    }

    override fun showDetails(filter: DashboardFilter, workCards: List<WorkCardViewModel>) {
        this.workCards = workCards
        view?.run {
            setPins(buildPinList(this@DashboardPresenterImpl.workCards, filter != DashboardFilter.OVERDUE))
        }
    }

    override fun refreshView() {
        view?.run {
            resetMode()
            applyPadding()
        }
    }

    override fun showProgress() {
        // Clears the attached view, so later view calls do nothing until showMap attaches one
        // again.
        view?.run {
            view = null
        }
    }

    override fun hideContent() {
        selectedCard?.let { workCard ->
            dashboardGateway.loadContact(workCard.jobPk, callback = {
                view?.showContact(it)
            })
        }
    }

    override fun hideProgress() {
        selectedCard?.let {
            dashboardGateway.deleteRecord(it.jobPk)
        }
    }
}
