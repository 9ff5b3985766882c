/*
 * Builds a PermissionGate through AppModule.createPermissionGate from a Boolean onboarding
 * preference store and the analytics EventListener, both passed on unchanged.
 */
package app.di2;

import app.analytics.EventListener;
import app.permission.PermissionGate;
import app.work.repository.OnboardingPreferences;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class OnboardingControllerFactory implements b_2<PermissionGate> {
  public static PermissionGate create(AppModule module, OnboardingPreferences<Boolean> onboardingStore,
      EventListener eventListener) {
    return d_2.e(module.createPermissionGate(onboardingStore, eventListener));
  }
}
