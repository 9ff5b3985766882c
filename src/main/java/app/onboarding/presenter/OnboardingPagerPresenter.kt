/*
 * Declares the onboarding pager presenter: view binding, a skip action and page-change handling.
 */
package app.onboarding.presenter

import app.onboarding.OnboardingView

interface OnboardingPagerPresenter {
    fun setView(view: OnboardingView?)
    fun onNext()
    fun onPageChanged(position: Int, totalCount: Int)
}
