/*
 * Declares the get-started screen's presenter: attach a view, then start or finish.
 */
package app.onboarding.presenter

import app.onboarding.GetStartedView

interface OnboardingGetStartedPresenter {
    fun finish()
    fun start()
    fun setView(view: GetStartedView?)
}
