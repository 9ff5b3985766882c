/*
 * Shows the last onboarding screen. It plays an entrance animation on the title, image and two
 * buttons, sends the main button to the presenter's start and sends the learn-more button to its
 * finish. The GetStartedView overrides are what the presenter can call back: navigateToLogin opens
 * login and closes this screen, and openHelpUrl opens the help link in another app.
 */
package com.briratro.work.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.BaseActivity
import app.di4.OnboardingComponent2
import ids.ViewIds
import app.onboarding.GetStartedView
import app.onboarding.ViewAnimationBuilder
import app.onboarding.presenter.OnboardingGetStartedPresenter
import com.briratro.mobile.work.R
import com.briratro.work.ui.login.LoginActivity
import javax.inject.Inject

class OnboardingGetStartedActivity : BaseActivity(), GetStartedView {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, OnboardingGetStartedActivity::class.java))
        }
    }

    @Inject
    lateinit var presenter: OnboardingGetStartedPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_get_started_activity)
        // presenter is lateinit and is only assigned by the injection in setupViews, so that
        // injection must have run before this line.
        presenter.setView(this)

        findViewById<Button>(ViewIds.onboardingGetStartedMainButton)
            .setOnClickListener { presenter.start() }
        findViewById<Button>(ViewIds.onboardingGetStartedLearnMoreButton)
            .setOnClickListener { presenter.finish() }

        bindViews()
    }

    override fun setupViews() {
        OnboardingComponent2.OnboardingComponentFactory
            .build(thorApp.applicationComponent)
            .injectGetStarted(this)
    }

    override fun navigateToLogin() {
        // finish removes this screen, so Back from login does not lead back into onboarding.
        LoginActivity.startWithFlags(this, false)
        finish()
    }

    override fun openHelpUrl() {
        // The URL comes from a string resource and is sent as an ACTION_VIEW intent, so whichever
        // app handles that URI opens it, e.g. a browser for a web link.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.onboarding_help_url))
            )
        )
    }

    private fun bindViews() {
        ViewAnimationBuilder()
            .title(findViewById<TextView>(ViewIds.onboardingGetStartedTitle))
            .image(findViewById<ImageView>(ViewIds.onboardingGetStartedImage))
            .mainButton(findViewById<Button>(ViewIds.onboardingGetStartedMainButton))
            .learnMore(findViewById<Button>(ViewIds.onboardingGetStartedLearnMoreButton))
            .start()
    }
}
