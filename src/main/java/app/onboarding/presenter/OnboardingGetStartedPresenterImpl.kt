/*
 * Handles the get-started screen: each action first reports to OnboardingActions, then asks the
 * attached view, if any, to navigate.
 */
package app.onboarding.presenter

import app.onboarding.GetStartedView
import app.onboarding2.OnboardingActions

class OnboardingGetStartedPresenterImpl(
    private val onboardingGateway: OnboardingActions
) : OnboardingGetStartedPresenter {

    private var view: GetStartedView? = null

    /**
     * Passing null detaches the view; later actions still reach the gateway but navigate nowhere.
     */
    override fun setView(view: GetStartedView?) {
        this.view = view
    }

    override fun start() {
        onboardingGateway.dismiss()
        view?.navigateToLogin()
    }

    override fun finish() {
        onboardingGateway.onLearnMoreClicked()
        view?.openHelpUrl()
    }
}
