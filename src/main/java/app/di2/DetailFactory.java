/*
 * Static provider of the onboarding get-started presenter, built by OnboardingModule from the
 * onboarding gateway for the dependency graph.
 */
package app.di2;

import app.onboarding.presenter.OnboardingGetStartedPresenter;
import app.onboarding2.OnboardingActions;

public final class DetailFactory implements xc.b_2<OnboardingGetStartedPresenter> {
  /**
   * The get-started screen's presenter from OnboardingModule.provideOnboardingFlow.
   */
  public static OnboardingGetStartedPresenter provide(OnboardingModule module, OnboardingActions onboardingGateway) {
    return xc.d_2.e(module.provideOnboardingFlow(onboardingGateway));
  }
}
