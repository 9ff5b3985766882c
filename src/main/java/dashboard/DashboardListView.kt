/*
 * Declares the calls a presenter makes into a dashboard list screen: replacing, updating or
 * removing work cards, showing empty or offline states, loading and refresh indicators, and
 * dialogs or details for a job.
 */
package dashboard

import com.briratro.work.data.model.Contact
import com.briratro.work.data.model.WorkInfo
import app.workcard.WorkCardViewModel

interface DashboardListView {

    fun setWorkCards(workCards: List<WorkCardViewModel>)

    fun removeWork(workPk: String)

    fun showOfflineMessage()

    fun updateWorkCard(workCardViewModel: WorkCardViewModel)

    fun notifyEmpty()

    fun notifyOffline()

    fun onMapClick()

    fun setLoading(loading: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun showConfirmDialog(workPk: String)

    fun showContactDialog(contact: Contact)

    fun openJobDetails(work: WorkInfo)
}
