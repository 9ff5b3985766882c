/*
 * Static provider of the onboarding gateway, typed as OnboardingActions, which is the type
 * DetailFactory and SummaryFactory take as their onboarding dependency.
 */
package app.di2;

import app.analytics.EventListener;
import app.onboarding2.OnboardingActions;
import app.work.repository.OnboardingPreferences;

public final class TimerFactory implements xc.b_2<OnboardingActions> {
  /**
   * The onboarding gateway from OnboardingModule.provideOnboardingGateway, over the show-onboarding
   * flag.
   */
  public static OnboardingActions provide(OnboardingModule module, OnboardingPreferences<Boolean> showOnboarding, EventListener eventListener) {
    return xc.d_2.e(module.provideOnboardingGateway(showOnboarding, eventListener));
  }
}
