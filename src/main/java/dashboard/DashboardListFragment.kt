/*
 * Shows the work cards for one dashboard date range in a swipe-to-refresh list, and switches
 * between list, empty and offline views. The range is an index argument into
 * DashboardFilter.values(). Each onStart injects and attaches the presenter, but only the first
 * start asks it to load and refresh the range. Presenter results arrive through the
 * DashboardListView methods, and the ones that change the list post their view work onto a
 * main-looper handler. Sticky EventBus events, received on a background thread, trigger reloads
 * for a matching range or a known job. List contents, map clicks and refreshes are forwarded to
 * callbacks set by the host.
 */
package dashboard

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.briratro.mobile.work.R
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.Contact
import com.briratro.work.data.model.DashboardFilter
import com.briratro.work.data.model.StatusChangeEvent
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.ui.details.DetailsActivity_
import com.google.android.material.snackbar.Snackbar
import app.di4.MainComponentHolder
import app.keys.JobListUpdatedEvent
import injection.CallFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.platform.UiUtils
import app.dashboard.list.DashboardPresenter
import res.ViewIds
import app.util2.LocationCallback
import app.util2.Logger2
import app.util2.WorkLocationTracker
import app.workcard.WorkCardViewModel

class DashboardListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, DashboardListView, DashboardActionListener, LocationCallback {

    //region Fields
    private lateinit var range: DashboardFilter

    /**
     * Stays true until the first onStart, so a fragment that is stopped and started again does not
     * repeat the initial load.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Built with the fragment rather than with the view, so its job list survives view recreation
     * and can be queried by event handlers before any view exists.
     */
    private val workCardAdapter: DashboardListAdapter = DashboardListAdapter(listener = this)

    private var recyclerView: RecyclerView? = null

    /**
     * Receives the range and the current card list whenever the list is replaced or a card is
     * removed.
     */
    private var dataListener: ((DashboardFilter, List<WorkCardViewModel>) -> Unit)? = null

    private var mapClickListener: (() -> Unit)? = null

    private var refreshListener: (() -> Unit)? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var emptyView: View? = null

    private var emptyTextView: TextView? = null

    /**
     * Presenter callbacks and BACKGROUND-mode event handlers can run off the main thread; posting
     * through this handler moves view changes onto the UI thread and keeps them in call order.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var locationTracker: WorkLocationTracker? = null

    /**
     * Latest fix from the tracker, or null if none has arrived; passed to presenter.finishWork and
     * presenter.startWork.
     */
    private var location: Location? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Injected in loadInitialData during onStart, so it is unset before the first onStart.
     */
    lateinit var presenter: DashboardPresenter
    //endregion Fields

    //region View Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to index 0, the first DashboardFilter constant.
        // newInstance stores the ordinal, so the index maps back to the same constant; an index
        // outside values() throws.
        val rangeIndex: Int = arguments?.getInt(getRangeArgKey()) ?: 0
        range = DashboardFilter.values()[rangeIndex]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_dashboard_fragment, container, false).apply {
            initViews(this)
        }
    }

    private fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(ViewIds.swipeRefreshLayout)
        setupSwipeRefresh(swipeRefreshLayout)

        recyclerView = view.findViewById(ViewIds.workList)
        setupRecyclerView(recyclerView)

        emptyView = view.findViewById(ViewIds.emptyView)
        emptyTextView = view.findViewById(ViewIds.emptyText)
        updateEmptyMessage()
    }

    private fun updateEmptyMessage() {
        // OVERDUE, TODAY and TOMORROW have their own text; every other filter, NEXT14DAYS
        // included, gets the two-week message.
        val emptyMessageRes: Int = when (range) {
            DashboardFilter.OVERDUE -> R.string.dashboard_list_overdue_empty
            DashboardFilter.TODAY -> R.string.dashboard_list_today_empty
            DashboardFilter.TOMORROW -> R.string.dashboard_list_tomorrow_empty
            else -> R.string.dashboard_list_next_two_weeks_empty
        }
        emptyTextView?.setText(emptyMessageRes)
    }
    //endregion View Methods

    //region Methods
    fun reloadRange() {
        // The host may call this before onCreate or before the first onStart; in that case nothing
        // happens instead of touching an unset property.
        if (this::presenter.isInitialized && this::range.isInitialized) {
            presenter.onRangeRefresh(range)
        }
    }

    fun notifyDataListener() {
        if (this::range.isInitialized) {
            dataListener?.invoke(range, workCardAdapter.getJobs())
        }
    }

    private fun loadInitialData() {
        // Injection and attachView repeat on every start because onStop detaches the presenter.
        MainComponentHolder.get(ThorApplication.getInstance().appComponent()).inject(this)
        presenter.attachView(this)
        // Only the first start loads the list and then requests the range refresh. Later starts
        // depend on sticky events delivered at registration and on swipe refresh.
        if (isFirstLoad) {
            isFirstLoad = false
            loadJobs()
            refreshJobs()
        }
    }

    private fun loadJobs() {
        presenter.loadWorkList(range)
    }

    private fun refreshJobs() {
        presenter.onRangeSelected(range)
    }

    private fun updateStatus(jobPk: String) {
        presenter.refreshJob(jobPk)
    }

    private fun removeWorkCard(jobPk: String) {
        workCardAdapter.removeJob(jobPk)
        workCardAdapter.notifyDataSetChanged()

        // When the last card goes, notifyEmpty posts the empty state to a later handler turn; the
        // listener is still given the now empty list.
        if (workCardAdapter.getJobs().isEmpty()) {
            notifyEmpty()
        }
        notifyDataListener()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Runs from onCreateView while the fragment is attached, so context is present.
        workCardAdapter.context = context!!
        // For example, TODAY gives numbered cards grouped by status, NEXT14DAYS gives numbered
        // cards grouped by date, and OVERDUE gives none of the three.
        workCardAdapter.numbered = range != DashboardFilter.OVERDUE
        workCardAdapter.groupedByDate = range == DashboardFilter.NEXT14DAYS
        workCardAdapter.groupedByStatus = range == DashboardFilter.TODAY
        recyclerView?.itemAnimator = null // disable changing list items animation
        recyclerView?.adapter = workCardAdapter
    }

    private fun setupSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.swipe_refresh_spinner_color))
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    private fun addWorkCardOnUi(workCard: WorkCardViewModel) {
        workCardAdapter.updateJob(workCard)
    }

    // pre: must be called on UI thread
    private fun showEmptyState() {
        swipeRefreshLayout?.isRefreshing = false
        recyclerView?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.offlineView)?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    // pre: must be called on UI thread
    private fun showOfflineState() {
        swipeRefreshLayout?.isRefreshing = false
        recyclerView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.offlineView)?.visibility = View.VISIBLE
    }

    private fun dismissProgressDialog() {
        // Clearing the field makes a second call a no-op.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    private fun showProgress() {
        // Indeterminate and not cancelable, so it stays until setLoading(false) or onPause
        // dismisses it.
        progressDialog = ProgressDialog.show(
                context,
                getString(R.string.empty_string),
                getString(R.string.dashboard_loading),
                true,
                false)
    }

    private fun confirmComplete(workPk: String, dialog: DialogInterface, which: Int) {
        // The card is removed through the handler right away, without waiting for the presenter's
        // result; location may be null.
        presenter.finishWork(workPk, location)
        postRemoveWork(workPk)
    }

    private fun confirmDelete(workPk: String, dialog: DialogInterface, which: Int) {
        // Unlike completion, the card is not removed here; the list changes only when the
        // presenter calls removeWork, setWorkCards or updateWorkCard.
        presenter.removeWork(workPk)
        dialog.dismiss()
    }

    private fun postRemoveWork(jobPk: String) {
        // Posting lets removeWork be called from any thread and run after view work that is
        // already queued.
        handler.post { removeWorkCard(jobPk) }
    }

    // pre: must be called on UI thread
    private fun showList() {
        recyclerView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.offlineView)?.visibility = View.GONE
    }

    // pre: must be called on UI thread
    private fun showWorkCardsOnUi(workCards: List<WorkCardViewModel>) {
        workCardAdapter.setJobs(workCards)
        workCardAdapter.notifyDataSetChanged()

        swipeRefreshLayout?.isRefreshing = false
        dataListener?.invoke(range, workCards)

        showList()
    }

    private fun startLocationTracking() {
        // A new tracker is created on each start and torn down by stopLocationTracking in onStop.
        locationTracker = WorkLocationTracker(context, this).apply {
            connect()
        }
    }

    private fun stopLocationTracking() {
        locationTracker?.disconnect()
        locationTracker?.release()
        locationTracker = null
    }
    //endregion Methods

    //region EventBus
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onJobListUpdated(event: JobListUpdatedEvent) {
        // Only the fragment whose range matches reloads and removes the sticky event. Other
        // fragments leave it in place, so the matching fragment still receives it if it registers
        // later.
        if (this::range.isInitialized && this.range == event.range) {
            Logger2.helper.debug(TAG, "$range - job list updated")
            loadJobs()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun onStatusChanged(event: StatusChangeEvent) {
        // containsJob decides ownership: the fragment holding the card handles and consumes the
        // event, and the others leave the sticky event untouched.
        if (workCardAdapter.containsJob(event.jobPk)) {
            Logger2.helper.debug(TAG, "$range - status changed=$event")
            updateStatus(event.jobPk)

            // A single-job refresh always comes first; this flag adds a refresh of the whole range
            // after it.
            if (event.shouldRefreshWorkList) {
                refreshJobs()
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }
    //endregion EventBus

    //region Life cycle
    override fun onStart() {
        super.onStart()
        startLocationTracking()
        loadInitialData()
        // Registering last matters: sticky events are delivered during register and call the
        // presenter, which must already be injected and attached.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Reverses onStart: the presenter is detached, the tracker released and events
        // unregistered, and onStart sets all three up again.
        presenter.detachView()
        stopLocationTracking()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onPause() {
        // The dialog belongs to the activity window, so it is dismissed whenever the fragment
        // pauses, even in the middle of a load.
        dismissProgressDialog()
        super.onPause()
    }
    //endregion Life cycle

    //region DashboardActionCallback
    override fun onJobClicked(jobPk: String) {
        presenter.showJobDetails(jobPk)
    }

    override fun onJobStartClicked(jobPk: String) {
        presenter.loadContactForWork(jobPk)
    }

    override fun onJobNavigateClicked(jobPk: String) {
        presenter.openWork(jobPk)
    }

    override fun onJobCallClicked(jobPk: String) {
        presenter.onWorkClicked(jobPk)
    }

    override fun onJobNotesClicked(jobPk: String) {
        presenter.startWork(jobPk, location)
    }
    //endregion DashboardActionCallback

    //region DashboardListView
    override fun onMapOverlayClicked() {
        presenter.refreshWorkList()
    }

    override fun removeWork(workPk: String) {
        postRemoveWork(workPk)
    }

    override fun onMapClick() {
        mapClickListener?.invoke()
    }

    override fun setWorkCards(workCards: List<WorkCardViewModel>) {
        // Can be called from any thread; the list change runs on the main looper in order with the
        // other posted updates.
        handler.post { showWorkCardsOnUi(workCards) }
    }

    override fun notifyEmpty() {
        handler.post { showEmptyState() }
    }

    override fun notifyOffline() {
        handler.post { showOfflineState() }
    }

    override fun updateWorkCard(workCardViewModel: WorkCardViewModel) {
        handler.post { addWorkCardOnUi(workCardViewModel) }
    }

    override fun showContactDialog(contact: Contact) {
        CallFragment.newCallInstance(contact).show(fragmentManager, "")
    }

    override fun showConfirmDialog(workPk: String) {
        // The first listener completes the work and the second deletes it.
        UiUtils.createConfirmDialog(
                context,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    confirmComplete(workPk, dialog, which)
                },
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    confirmDelete(workPk, dialog, which)
                }).create().show()
    }

    override fun setLoading(loading: Boolean) {
        // Unlike the list updates, this is not posted, so it touches the UI on the caller's
        // thread.
        if (loading) {
            showProgress()
        } else {
            dismissProgressDialog()
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout?.isRefreshing = refreshing
    }

    override fun onLastLocationReceived(location: Location?) {
        // Both location callbacks overwrite the stored fix; a null location clears the previous
        // one.
        this.location = location
    }

    override fun showOfflineMessage() {
        // Throws if the view has not been created, because recyclerView is force-unwrapped.
        Snackbar.make(recyclerView!!, R.string.dashboard_list_offline, Snackbar.LENGTH_SHORT).show()
    }

    override fun openJobDetails(work: WorkInfo) {
        val intent: Intent = DetailsActivity_.intentBuilder(context)
                .withParentJobPk(work.parentWorkPk)
                .withWorkInfo(work)
                .flags(0)
                .get()
        // The details screen slides in from the bottom while the current screen is not animated.
        val options: Bundle? = ActivityOptionsCompat.makeCustomAnimation(context!!, R.anim.activity_open_translate_from_bottom,
                R.anim.activity_no_animation).toBundle()
        context?.startActivity(intent, options)
    }
    //endregion DashboardListView

    //region SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        // The spinner shown by the swipe stops in showWorkCardsOnUi, in the empty or offline
        // state, or on setRefreshing(false).
        refreshJobs()
        refreshListener?.invoke()
    }
    //endregion SwipeRefreshLayout.OnRefreshListener

    //region LocationCallback
    override fun onLocationChanged(location: Location?) {
        this.location = location
    }
    //endregion LocationCallback

    //region Getters/Setters
    fun setDataListener(dataListener: (DashboardFilter, List<WorkCardViewModel>) -> Unit) {
        this.dataListener = dataListener
    }

    fun setMapClickListener(mapClickListener: () -> Unit) {
        this.mapClickListener = mapClickListener
    }

    fun setRefreshListener(refreshListener: () -> Unit) {
        this.refreshListener = refreshListener
    }
    //endregion Getters/Setters

    companion object Factory {
        private val TAG = "DashboardListFragment"
        private val ARG_RANGE = "range"

        fun getRangeArgKey(): String = ARG_RANGE

        fun newInstance(range: DashboardFilter): DashboardListFragment {
            // Supply index input as an argument
            val args = Bundle().apply {
                // Stores the ordinal; onCreate reads it back as an index into
                // DashboardFilter.values().
                putInt(getRangeArgKey(), range.ordinal)
            }
            return DashboardListFragment().apply {
                arguments = args
            }
        }
    }
}
