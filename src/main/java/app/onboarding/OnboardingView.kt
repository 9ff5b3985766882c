package app.onboarding

/**
 * The onboarding pager screen, driven by OnboardingPagerPresenter.
 */
interface OnboardingView {
    fun goToNextPage()

    fun openGetStarted()
}
