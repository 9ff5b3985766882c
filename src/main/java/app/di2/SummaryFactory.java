/*
 * Static provider of the onboarding pager presenter, built by OnboardingModule from the onboarding
 * gateway for the dependency graph.
 */
package app.di2;

import app.onboarding.presenter.OnboardingPagerPresenter;
import app.onboarding2.OnboardingActions;

public final class SummaryFactory implements xc.b_2<OnboardingPagerPresenter> {
  /**
   * The onboarding pager's presenter from OnboardingModule.provideOnboardingSteps.
   */
  public static OnboardingPagerPresenter provide(OnboardingModule module, OnboardingActions onboardingGateway) {
    return xc.d_2.e(module.provideOnboardingSteps(onboardingGateway));
  }
}
