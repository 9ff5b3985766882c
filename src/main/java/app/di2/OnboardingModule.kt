/*
 * Creates one OnboardingActions from the onboarding preference and the event listener. The
 * get-started presenter and the pager presenter are each built over an actions object passed in,
 * usually that one.
 */
package app.di2

import app.analytics.EventListener
import app.onboarding.presenter.OnboardingGetStartedPresenter
import app.onboarding.presenter.OnboardingGetStartedPresenterImpl
import app.onboarding.presenter.OnboardingPagerPresenter
import app.onboarding.presenter.OnboardingPagerPresenterImpl
import app.onboarding2.OnboardingActions
import app.onboarding2.OnboardingPresenter
import app.work.repository.OnboardingPreferences

class OnboardingModule {
    /**
     * The preference holds a Boolean, passed unchanged to OnboardingPresenter with the listener.
     */
    fun provideOnboardingGateway(showOnboarding: OnboardingPreferences<Boolean>,
            analyticsAdapter: EventListener): OnboardingActions {
        return OnboardingPresenter(showOnboarding, analyticsAdapter)
    }

    fun provideOnboardingFlow(onboardingGateway: OnboardingActions): OnboardingGetStartedPresenter {
        return OnboardingGetStartedPresenterImpl(onboardingGateway)
    }

    /**
     * Takes the same actions type as provideOnboardingFlow, so both screens can share one
     * instance.
     */
    fun provideOnboardingSteps(onboardingGateway: OnboardingActions): OnboardingPagerPresenter {
        return OnboardingPagerPresenterImpl(onboardingGateway)
    }
}
