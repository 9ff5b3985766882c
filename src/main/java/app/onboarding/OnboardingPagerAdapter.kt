/*
 * Supplies ViewPager pages that each show one intro string, and the page count is the number of
 * strings. Each page is inflated when asked for, added to the container and returned as its own
 * key. isViewFromObject checks that key by identity, and destroyItem removes the same view.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.briratro.mobile.work.R

/**
 * One page per intro text; each page is inflated when the pager asks for it.
 */
class OnboardingPagerAdapter(private val context: Context) : PagerAdapter() {

    private val pages = intArrayOf(
        R.string.onboarding_page_jobs,
        R.string.onboarding_page_work,
        R.string.onboarding_page_sync
    )

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.onboarding_page, container, false)
        // The ?. call leaves the page without text, instead of failing, when the layout has no
        // such view.
        page.findViewById<TextView>(R.id.onboarding_content_text)?.setText(pages[position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
