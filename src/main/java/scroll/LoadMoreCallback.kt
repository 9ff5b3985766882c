/*
 * Single hook the scroll listener calls when the next page should be requested.
 */
package scroll

interface LoadMoreCallback {
    fun loadMore()
}
