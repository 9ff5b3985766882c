/*
 * Supplies four dashboard pages in a fixed order (overdue, today, tomorrow, next 14 days). It
 * creates one list fragment per range on demand and caches it in a map. Each fragment's callbacks
 * forward to whatever listeners the adapter holds at the moment of the call, and the overdue page
 * title shows a count once one has been set.
 */
package dashboard

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2

import com.briratro.mobile.work.R
import com.briratro.work.data.model.DashboardFilter
import app.workcard.WorkCardViewModel

internal class DashboardPagerAdapter(private val context: Context,
                              fragmentManager: FragmentManager) : n_2(fragmentManager) {

    //region Fields
    private val fragments: MutableMap<DashboardFilter, DashboardListFragment> = mutableMapOf()

    private var overdueCount = 0

    private var dataListener: ((DashboardFilter, List<WorkCardViewModel>) -> Unit)? = null

    private var mapClickListener: (() -> Unit)? = null

    private var refreshListener: (() -> Unit)? = null
    //endregion Fields

    //region Methods
    private fun getOrCreateFragment(range: DashboardFilter): DashboardListFragment {
        var fragment: DashboardListFragment? = fragments[range]
        if (fragment == null) {
            fragment = DashboardListFragment.newInstance(range)
            fragments[range] = fragment
        }
        return fragment!!.apply {
            // The lambdas read the adapter's getters when invoked, so listeners set on the adapter
            // after a fragment was created still reach it. Re-setting them on each call replaces
            // the previous lambdas.
            setDataListener { range, list ->
                getDataListener()?.invoke(range, list)
            }
            setMapClickListener {
                getMapClickListener()?.invoke()
            }
            setRefreshListener {
                getRefreshListener()?.invoke()
            }
        }
    }

    private fun getOverdueTitle(overdueCount: Int): String {
        // A count of 3 uses the numbered string with 3, while 10 or more uses the capped string.
        return if (overdueCount < 10) {
            context.getString(R.string.dashboard_filter_overdue_num, overdueCount)
        } else {
            context.getString(R.string.dashboard_filter_overdue_cap)
        }
    }
    //endregion Methods

    //region Pager Adapter Callback
    override fun getCount(): Int {
        return RANGES.size
    }

    override fun a(position: Int): DashboardListFragment {
        return getOrCreateFragment(RANGES[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        val range = RANGES[position]
        var title: String = context.getString(range.labelRes)
        // A count of 0 keeps the plain label from labelRes.
        if (range == DashboardFilter.OVERDUE && overdueCount > 0) {
            title = getOverdueTitle(overdueCount)
        }
        return title
    }
    //endregion Pager Adapter Callback

    //region Getters/Setters
    fun getRange(position: Int): DashboardFilter {
        return RANGES[position]
    }

    fun getRefreshListener(): (() -> Unit)? {
        return refreshListener
    }

    fun getMapClickListener(): (() -> Unit)? {
        return mapClickListener
    }

    fun getDataListener(): ((DashboardFilter, List<WorkCardViewModel>) -> Unit)? {
        return dataListener
    }

    fun setDataListener(dataListener: ((DashboardFilter, List<WorkCardViewModel>) -> Unit)?) {
        this.dataListener = dataListener
    }

    fun setMapClickListener(mapClickListener: (() -> Unit)?) {
        this.mapClickListener = mapClickListener
    }

    fun setRefreshListener(refreshListener: (() -> Unit)?) {
        this.refreshListener = refreshListener
    }

    fun setOverdueCount(newOverdueCount: Int) {
        // Only stores the value; the new title appears the next time page titles are read.
        if (newOverdueCount != overdueCount) {
            overdueCount = newOverdueCount
        }
    }

    fun findFragment(rangeFilter: DashboardFilter): DashboardListFragment {
        // indexOf returns -1 for a range missing from RANGES, and RANGES[-1] then throws.
        return a(RANGES.indexOf(rangeFilter))
    }
    //endregion Getters/Setters

    companion object {
        private val RANGES: Array<DashboardFilter> = arrayOf(DashboardFilter.OVERDUE, DashboardFilter.TODAY, DashboardFilter.TOMORROW, DashboardFilter.NEXT14DAYS)
    }
}
