/*
 * Handles onboarding actions. Dismiss sets the stored show-onboarding preference to false. The
 * Skip and Learn More clicks each report their own analytics event under the main analytics path.
 */
package app.onboarding2

import app.analytics.EventListener
import app.work.repository.OnboardingPreferences
import com.briratro.mobile.work.R

class OnboardingPresenter(
    private val showOnboarding: OnboardingPreferences<Boolean>,
    private val analyticsAdapter: EventListener
) : OnboardingActions {

    override fun dismiss() {
        showOnboarding.set(false)
    }

    override fun onSkipClicked() {
        analyticsAdapter.onScroll(R.string.analytics_main_path, R.string.onboarding_skip_button_event)
    }

    override fun onLearnMoreClicked() {
        analyticsAdapter.onScroll(R.string.analytics_main_path, R.string.onboarding_learn_more_button_event)
    }
}
