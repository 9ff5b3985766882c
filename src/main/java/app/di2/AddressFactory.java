/*
 * Builds OnboardingActions through OnboardingModule.provideOnboardingGateway from a Boolean
 * onboarding preference store and the analytics EventListener, passed in that order.
 */
package app.di2;

import app.onboarding2.OnboardingActions;
import app.analytics.EventListener;
import app.work.repository.OnboardingPreferences;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class AddressFactory implements b_2<OnboardingActions> {
  public static OnboardingActions create(
      OnboardingModule module,
      OnboardingPreferences<Boolean> flagStore,
      EventListener eventListener
  ) {
    return d_2.e(module.provideOnboardingGateway(flagStore, eventListener));
  }
}
