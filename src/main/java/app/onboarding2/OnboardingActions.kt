package app.onboarding2

/**
 * Implemented by OnboardingPresenter, which stores dismissal and tracks button clicks.
 */
interface OnboardingActions {

    /**
     * Stops showing the onboarding.
     */
    fun dismiss()

    /**
     * Called when the user clicks on the Skip button.
     */
    fun onSkipClicked()

    /**
     * Called when the user clicks on the Learn More button.
     */
    fun onLearnMoreClicked()

}
