package app.onboarding

/**
 * The last onboarding screen, driven by OnboardingGetStartedPresenter.
 */
interface GetStartedView {
    fun navigateToLogin()

    fun openHelpUrl()
}
