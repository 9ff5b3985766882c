/*
 * Feeds a RecyclerView with a map overlay row, optional group headers and job cards. setJobs
 * rebuilds the private items list: it groups jobs by date or by scheduling status, numbers them,
 * then puts an EmptyListItem at position 0. getItemViewType picks one of three row kinds from the
 * class of each item, and onCreateViewHolder and onBindViewHolder use that kind to inflate and
 * fill the matching holder. Each holder sends its taps to the shared DashboardActionListener.
 * updateJob and removeJob change jobs in place; removeJob regroups only when a grouping flag is
 * on.
 */
package dashboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.platform.DateUtils
import app.workcard.EmptyListItem
import app.workcard.HeaderViewModel
import app.workcard.HeaderViewModelFactory
import app.workcard.ListItem
import app.workcard.WorkCardViewModel
import com.briratro.mobile.work.R
import ids.ViewIds
import androidx.core.content.ContextCompat
import java.util.Comparator
import java.util.Date

/**
 * The grouping flags are checked in setJobs, and date grouping wins if both are set. Changing a
 * flag has no effect until the next setJobs or removeJob. A null listener makes every tap do
 * nothing.
 */
class DashboardListAdapter(
        var numbered: Boolean = false,
        var groupedByDate: Boolean = false,
        var groupedByStatus: Boolean = false,
        private val listener: DashboardActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be set before setJobs runs with either grouping flag, because the header strings
     * are read from it. Otherwise the lateinit access throws.
     */
    lateinit var context: Context
    /**
     * After setJobs, index 0 is always the overlay item, so list indices here equal adapter
     * positions.
     */
    private val items = ArrayList<ListItem>()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Status headers are HeaderViewModel too, so they use the date-header row.
        return when (item) {
            is EmptyListItem -> VIEW_TYPE_MAP_OVERLAY
            is HeaderViewModel -> VIEW_TYPE_DATE_HEADER
            else -> VIEW_TYPE_JOB
        }
    }

    /**
     * The casts rely on getItemViewType having chosen the holder from the same item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is MapOverlayViewHolder -> holder.bind(listener)
            is DateHeaderViewHolder -> holder.bind(items[position] as HeaderViewModel)
            is JobViewHolder -> {
                holder.bind(items[position] as WorkCardViewModel, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MAP_OVERLAY -> {
                MapOverlayViewHolder(parent.inflateRow(R.layout.dashboard_map_overlay_row))
            }
            VIEW_TYPE_DATE_HEADER -> {
                DateHeaderViewHolder(parent.inflateRow(R.layout.dashboard_date_row))
            }
            else -> JobViewHolder(parent.inflateRow(R.layout.dashboard_list_row))
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * This is a linear scan over the job items only, so it returns false for an empty list.
     */
    fun containsJob(jobPk: String): Boolean {
        val listItems = items.filterIsInstance<WorkCardViewModel>()

        if (listItems.isEmpty()) {
            return false
        }

        for (listItem in listItems) {
            if (listItem.jobPk == jobPk) {
                return true
            }
        }
        return false
    }

    /**
     * Example: with groupedByStatus on and jobs A (scheduled) and B (unscheduled), items becomes
     * [overlay, header, A, header, B]. Numbering runs before the overlay is added, but it counts
     * only WorkCardViewModel items anyway.
     */
    fun setJobs(newJobList: List<WorkCardViewModel>) {
        items.clear()

        if (groupedByDate) {
            items.addAll(buildDateGroups(newJobList))
        } else if (groupedByStatus) {
            items.addAll(buildStatusGroups(newJobList))
        } else {
            items.addAll(newJobList)
        }

        assignNumbers(items)
        items.add(0, EmptyListItem())
    }

    fun getJobs(): ArrayList<WorkCardViewModel> {
        val workCardViewModels = ArrayList<WorkCardViewModel>()
        val list = items.filterIsInstance<WorkCardViewModel>()

        // We rebuild the collection so that adding to it doesn't change items
        workCardViewModels.addAll(list)

        return workCardViewModels
    }

    /**
     * Only the first job with a matching jobPk is replaced. The new model takes the old model's
     * jobNumber, so numbering holds without a rebuild. If nothing matches, nothing changes.
     */
    fun updateJob(workCardViewModel: WorkCardViewModel) {
        items.forEachIndexed { index, item ->
            if (item is WorkCardViewModel && item.jobPk == workCardViewModel.jobPk) {
                workCardViewModel.jobNumber = item.jobNumber
                items[index] = workCardViewModel
                // index already counts the overlay at 0, so it is the adapter position.
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * When no grouping flag is on, the overlay stays at 0 and the jobs are renumbered here. When
     * grouped, rebuildList regroups, so headers with stale counts or empty groups are dropped.
     */
    fun removeJob(jobPk: String) {
        val itemsToRemove = items.filter { item ->
            item is WorkCardViewModel && item.jobPk == jobPk
        }

        if (itemsToRemove.isNotEmpty()) {
            items.removeAll(itemsToRemove)
            assignNumbers(items)

            rebuildList()
        }
    }

    private fun rebuildList() {
        if (groupedByDate || groupedByStatus) {
            // setJobs renumbers and adds the overlay again, and filterIsInstance drops the old
            // headers and overlay before regrouping.
            setJobs(items.filterIsInstance<WorkCardViewModel>())
        }
    }

    /**
     * Numbers follow the current item order, across groups. For example, three jobs split over two
     * date groups are numbered 1, 2 and 3. With numbered off, every jobNumber becomes null.
     */
    private fun assignNumbers(items: ArrayList<ListItem>) {
        val workCardViewModels = items.filterIsInstance<WorkCardViewModel>()
        var length = 1
        workCardViewModels.forEach {
            it.jobNumber = if (numbered) (length++).toString() else null
        }
    }

    private fun buildStatusGroups(list: List<WorkCardViewModel>): ArrayList<ListItem> {
        val grouped = ArrayList<ListItem>()
        val createHeader = HeaderViewModelFactory()

        // The map has keys only for the statuses present, so either lookup below can return null.
        val groupedJobs = list.groupBy { model -> model.isUnscheduledWork }

        val scheduledWork = groupedJobs[false]

        if (scheduledWork != null && scheduledWork.isNotEmpty()) {
            val headerText = context.getString(R.string.dashboard_scheduled_header, scheduledWork.size)
            // Scheduled work always comes first, with 0 as its divider value.
            grouped.add(createHeader.create(headerText, 0))
            grouped.addAll(scheduledWork)
        }

        // UNSCHEDULED may be NULL, may be empty.
        val unscheduledWork: List<WorkCardViewModel>? = groupedJobs[true]

        if (unscheduledWork != null && unscheduledWork.isNotEmpty()) {
            val headerText = context.getString(R.string.dashboard_unscheduled_header, unscheduledWork.size)

            // If showing scheduled work first then add a divider
            val dividerVisibility = if (grouped.isNotEmpty()) 1 else 0

            grouped.add(createHeader.create(headerText, dividerVisibility))
            grouped.addAll(unscheduledWork)
        }

        // Example: 2 scheduled and 3 unscheduled jobs give [header(2), s, s, header(3), u, u, u].
        // If one status has no jobs, its header is left out.
        return grouped;
    }

    private fun buildDateGroups(list: List<WorkCardViewModel>): ArrayList<ListItem> {
        val grouped = ArrayList<ListItem>()
        val createHeader = HeaderViewModelFactory()

        // Group by date and sort the result
        val dateGroup = list.groupBy { it.jobDate }
                .toSortedMap(DashboardListAdapter.DateComparator())

        dateGroup.keys
                .withIndex()
                .forEach { indexedDate ->
                    val date = indexedDate.value
                    grouped.add(createDateHeader(createHeader, date, indexedDate))
                    // The lookup cannot miss, since date was taken from this map's own keys.
                    dateGroup[date]?.let { groupedJobs -> grouped.addAll(groupedJobs) }
                }

        return grouped;
    }

    /**
     * index.value is the same Date as date. Only index.index is used, and it is 0 for the earliest
     * date, then 1, 2 and so on.
     */
    private fun createDateHeader(createHeader: HeaderViewModelFactory, date: Date, index: IndexedValue<Date>): HeaderViewModel {
        val headerText = DateUtils.formatLongDate(date)

        // Put a divider above headers after the first.
        val dividerVisibility = index.index

        return createHeader.create(headerText, dividerVisibility)
    }

    private fun ViewGroup.inflateRow(layout: Int): View {
        val layoutInflater = LayoutInflater.from(this.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        return layoutInflater.inflate(layout, this, false)
    }

    /**
     * The views are looked up once per holder and reused each time a recycled row is bound again.
     */
    class JobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rowLayout: RelativeLayout = itemView.findViewById(ViewIds.jobRow)
        private val iconView: ImageView = itemView.findViewById(ViewIds.statusIcon)
        private val primaryText: TextView = itemView.findViewById(ViewIds.startEndTime)
        private val customerText: TextView = itemView.findViewById(ViewIds.clientName)
        private val addressText: TextView = itemView.findViewById(ViewIds.address)

        private val detailText: TextView = itemView.findViewById(ViewIds.jobType)
        private val detailIcon: ImageView = itemView.findViewById(ViewIds.jobTypeIcon)

        private val notesContainer: View = itemView.findViewById(ViewIds.jobNumberContainer)
        private val notesText: TextView = itemView.findViewById(ViewIds.jobNumber)
        private val badgeText: TextView = itemView.findViewById(ViewIds.jobPriority)

        private val callButton: TextView = itemView.findViewById(ViewIds.callButton)
        private val notesButton: TextView = itemView.findViewById(ViewIds.notesButton)
        private val startButton: ImageButton = itemView.findViewById(ViewIds.startButton)
        private val infoButton: ImageButton = itemView.findViewById(ViewIds.navigateButton)

        /**
         * Every field is set on each bind, so a recycled row shows the new job and not the one it
         * held before.
         */
        fun bind(viewModel: WorkCardViewModel, listener: DashboardActionListener?) {
            bindPrimary(viewModel)
            bindCustomer(viewModel)
            bindAddress(viewModel)
            bindDetail(viewModel)
            bindNotes(viewModel)
            bindBadge(viewModel)
            bindIcon(viewModel)
            bindButtonVisibility(viewModel)
            bindClicks(viewModel, listener)
        }

        /**
         * Each button's visibility is copied directly from a visibility value on the view model.
         */
        private fun bindButtonVisibility(viewModel: WorkCardViewModel) {
            notesButton.visibility = viewModel.acceptButtonVisibility
            callButton.visibility = viewModel.rejectButtonVisibility
            startButton.visibility = viewModel.callButtonVisibility
            infoButton.visibility = viewModel.navigateButtonVisibility
        }

        private fun bindDetail(viewModel: WorkCardViewModel) {
            detailText.text = viewModel.jobType
            detailText.visibility = viewModel.jobTypeVisibility
            detailIcon.visibility = viewModel.jobTypeVisibility
        }

        private fun bindClicks(viewModel: WorkCardViewModel, listener: DashboardActionListener?) {
            // jobPk is captured at bind time. Listeners are replaced on each bind, so a recycled
            // row reports its current job.
            val jobPk = viewModel.jobPk
            rowLayout.setOnClickListener {
                listener?.onJobClicked(jobPk)
            }
            notesButton.setOnClickListener {
                listener?.onJobNotesClicked(jobPk)
            }
            callButton.setOnClickListener {
                listener?.onJobCallClicked(jobPk)
            }
            infoButton.setOnClickListener {
                listener?.onJobNavigateClicked(jobPk)
            }
            startButton.setOnClickListener {
                listener?.onJobStartClicked(jobPk)
            }
        }

        private fun bindNotes(viewModel: WorkCardViewModel) {
            // The number shows only for scheduled jobs that have one. That means numbered must be
            // on and the job must have come through assignNumbers or updateJob.
            if (viewModel.jobNumber != null && !viewModel.isUnscheduledWork) {
                notesContainer.visibility = View.VISIBLE
                notesText.visibility = View.VISIBLE
                notesText.text = viewModel.jobNumber
            } else {
                notesContainer.visibility = View.GONE
                notesText.visibility = View.GONE
            }
        }

        private fun bindBadge(viewModel: WorkCardViewModel) {
            badgeText.visibility = viewModel.jobPriorityVisibility

            val priority = viewModel.jobPriority
            val priorityColour = viewModel.jobPriorityColour

            // When either value is null, the badge text and colour are left as this row last had
            // them, and only visibility is updated.
            if (priority != null && priorityColour != null) {
                badgeText.text = itemView.resources.getString(priority)
                // The badge layout's background must be a GradientDrawable, or this cast throws.
                val drawable = badgeText.background as GradientDrawable
                drawable.setColor(ContextCompat.getColor(itemView.context, priorityColour))
            }
        }

        private fun bindPrimary(viewModel: WorkCardViewModel) {
            // INVISIBLE keeps the time's space in the layout for unscheduled jobs, where GONE
            // would not.
            primaryText.visibility = if (viewModel.isUnscheduledWork) View.INVISIBLE else View.VISIBLE
            primaryText.text = viewModel.startEndTime
        }

        private fun bindIcon(viewModel: WorkCardViewModel) {
            iconView.setImageDrawable(viewModel.statusDrawable)
        }

        private fun bindCustomer(viewModel: WorkCardViewModel) {
            customerText.text = viewModel.clientName
        }

        private fun bindAddress(viewModel: WorkCardViewModel) {
            addressText.text = viewModel.address
        }
    }

    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(ViewIds.headerTitle)
        private val divider: View = itemView.findViewById(ViewIds.headerDivider)

        fun bind(viewModel: HeaderViewModel) {
            titleText.text = viewModel.text
            divider.visibility = viewModel.dividerVisibility
        }
    }

    class DateComparator : Comparator<Date> {
        /**
         * Compares by millisecond value, so the date groups are sorted from earliest to latest.
         */
        override fun compare(date1: Date, date2: Date) = date1.time.compareTo(date2.time)
    }

    class MapOverlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The overlay row has no data, so only its tap handler is set.
         */
        fun bind(listener: DashboardActionListener?) {
            itemView.setOnClickListener {
                listener?.onMapOverlayClicked()
            }
        }
    }

    companion object {
        /**
         * These values only need to be distinct from each other. getItemViewType produces them and
         * onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_MAP_OVERLAY = 1
        private const val VIEW_TYPE_JOB = 2
        private const val VIEW_TYPE_DATE_HEADER = 3
    }
}
