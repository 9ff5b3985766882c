/*
 * Drives the onboarding pager for an optional view, reporting skips to OnboardingActions.
 */
package app.onboarding.presenter

import app.onboarding.OnboardingView
import app.onboarding2.OnboardingActions

class OnboardingPagerPresenterImpl(
    private val onboardingGateway: OnboardingActions
) : OnboardingPagerPresenter {

    private var view: OnboardingView? = null

    override fun setView(view: OnboardingView?) {
        this.view = view
    }

    override fun onPageChanged(position: Int, totalCount: Int) {
        // With totalCount 3, positions 0 and 1 go to the next page and position 2 opens
        // get-started; a totalCount of 0 or 1 opens it at once.
        if (position < totalCount - 1) {
            view?.goToNextPage()
        } else {
            view?.openGetStarted()
        }
    }

    override fun onNext() {
        onboardingGateway.onSkipClicked()
        view?.openGetStarted()
    }
}
