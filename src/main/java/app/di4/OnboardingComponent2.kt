/*
 * Exposes injection for both onboarding screens, OnboardingActivity and
 * OnboardingGetStartedActivity, from one component; the factory builds OnboardingComponent on the
 * first call and reuses it.
 */
package app.di4

import app.di.AppComponent
import com.briratro.work.ui.onboarding.OnboardingActivity
import com.briratro.work.ui.onboarding.OnboardingGetStartedActivity

interface OnboardingComponent2 {
    fun inject(target: OnboardingActivity)
    fun injectGetStarted(target: OnboardingGetStartedActivity)

    object OnboardingComponentFactory {
        private var component: OnboardingComponent2? = null

        fun build(appComponent: AppComponent): OnboardingComponent2 {
            // Both activities therefore share one instance, built from the first appComponent
            // given.
            if (component == null) {
                component = OnboardingComponent.builder()
                    .appComponent(appComponent)
                    .build()
            }
            return component!!
        }
    }
}
