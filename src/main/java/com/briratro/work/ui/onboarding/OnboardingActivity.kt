/*
 * Runs the intro pager. It injects its presenter, asks for the notification permission on Android
 * 13 and later, and fills a ViewPager from OnboardingPagerAdapter with a fading page transform.
 * Next hands the current index and the page count to the presenter, while Skip calls the
 * presenter's onNext. The presenter gets this activity through setView, so it can reach the
 * OnboardingView overrides goToNextPage and openGetStarted.
 */
package com.briratro.work.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.di4.OnboardingComponent2
import ids.ViewIds
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OnboardingView
import app.onboarding.presenter.OnboardingPagerPresenter
import app.util2.PermissionUtils
import com.briratro.mobile.work.R
import com.briratro.work.ThorApplication
import javax.inject.Inject
import kotlin.math.abs

class OnboardingActivity : AppCompatActivity(), OnboardingView {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, OnboardingActivity::class.java))
        }
    }

    private lateinit var adapter: OnboardingPagerAdapter

    @Inject
    lateinit var presenter: OnboardingPagerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: presenter is lateinit, and the setView call below would
        // throw UninitializedPropertyAccessException without it.
        injectDependencies()
        requestNotificationPermission()
        setContentView(R.layout.onboarding_activity)
        presenter.setView(this)

        adapter = OnboardingPagerAdapter(this)
        findViewById<ViewPager>(ViewIds.pager).adapter = adapter
        findViewById<ViewPager>(ViewIds.pager).setPageTransformer(false, FadeTransformer())

        findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            onNextPressed()
        }

        findViewById<Button>(ViewIds.skipButton).setOnClickListener {
            presenter.onNext()
        }
    }

    override fun onDestroy() {
        findViewById<ViewPager>(ViewIds.pager).removeAllViews()
        super.onDestroy()
    }

    private fun injectDependencies() {
        OnboardingComponent2.OnboardingComponentFactory
            .build((application as ThorApplication).applicationComponent)
            .inject(this)
    }

    private fun onNextPressed() {
        val position = (findViewById<ViewPager>(ViewIds.pager)).currentItem
        // The presenter gets both numbers, e.g. index 2 with count 3 on the last of three pages.
        presenter.onPageChanged(position, adapter.count)
    }

    override fun goToNextPage() {
        // On the last page currentItem + 1 lies past the adapter, and ViewPager clamps it to the
        // last valid index.
        val currentItem = (findViewById<ViewPager>(ViewIds.pager)).currentItem
        (findViewById<ViewPager>(ViewIds.pager)).setCurrentItem(currentItem + 1, true)
    }

    override fun openGetStarted() {
        overridePendingTransition(0, 0)
        OnboardingGetStartedActivity.launch(this)
        // finish takes the pager off the back stack, so Back on the next screen does not return
        // here.
        finish()
    }

    private fun requestNotificationPermission() {
        // Runtime notification permission exists from Android 13 (API 33) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
                4320
            )
        }
    }

    // Slides the page text at half speed and fades it out while swiping
    inner class FadeTransformer : ViewPager.PageTransformer {

        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width

            val text = page.findViewById<TextView>(R.id.onboarding_content_text)
            // pageWidth / 2 is integer division done before the float multiply: a width of 1080 at
            // position 0.25 moves the text 540 × 0.25 = 135 px.
            text?.translationX = pageWidth / 2 * position
            // Alpha falls to 0 at position ±0.5, e.g. 1 − 0.25 × 2 = 0.5 at position 0.25, so the
            // text is gone halfway through a swipe.
            text?.alpha = 1 - abs(position) * 2
        }
    }
}
