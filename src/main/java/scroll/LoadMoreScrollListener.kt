/*
 * Triggers paging for a RecyclerView driven by a LinearLayoutManager. Each scroll computes the
 * first visible position, the visible span and the adapter count, and checks the load condition
 * only when that triple differs from the cached one. A load fires once per item count because
 * previousTotal remembers the count at the last request. reset clears both previousTotal and the
 * cache so a reloaded list can trigger again.
 */
package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(private val callback: LoadMoreCallback) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0

    private val threshold = 0.8f

    private var lastFirstItem: Int = 0

    /**
     * -1 makes the first scroll always count as a change.
     */
    private var cachedFirst = -1

    private var cachedVisible = -1

    private var cachedTotal = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Last minus first: positions 10 to 14 give 4, one less than the items shown.
        val visibleItemCount = Math.abs(firstVisibleItem - layoutManager.findLastVisibleItemPosition())

        // Without an adapter the scroll is ignored and no state changes.
        val totalItemCount = recyclerView.adapter?.itemCount ?: return

        if (isChanged(firstVisibleItem, visibleItemCount, totalItemCount)) {
            checkAndRecord(firstVisibleItem, visibleItemCount, totalItemCount)
            saveState(firstVisibleItem, visibleItemCount, totalItemCount)
        }
    }

    private fun isChanged(first: Int, visible: Int, total: Int): Boolean {
        return first != cachedFirst || visible != cachedVisible || total != cachedTotal
    }

    private fun checkAndRecord(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)
        lastFirstItem = firstVisibleItem
    }

    private fun saveState(first: Int, visible: Int, total: Int) {
        cachedFirst = first
        cachedVisible = visible
        cachedTotal = total
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    private fun checkLoadMore(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Fires only when scrolling forward or holding position. With first 16, span 4 and total
        // 25, 20 >= 25 * 0.8 = 20, so a load fires if 25 differs from previousTotal.
        if (lastFirstItem <= firstVisibleItem && shouldLoadMore(firstVisibleItem, visibleItemCount, totalItemCount, previousTotal, threshold)) {
            previousTotal = totalItemCount
            callback.loadMore()
        }
    }

    private fun shouldLoadMore(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, previousTotal: Int, threshold: Float): Boolean =
            totalItemCount != previousTotal && (firstVisibleItem + visibleItemCount) >= totalItemCount * threshold

    fun reset() {
        previousTotal = 0
        saveState(-1, -1, -1)
    }
}
