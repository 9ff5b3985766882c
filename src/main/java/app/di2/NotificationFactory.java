/*
 * Static provider that exposes AppModule.createPermissionGate's result as the graph's
 * PermissionGate, built from the Boolean onboarding preference and the event listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.permission.PermissionGate;
import app.work.repository.OnboardingPreferences;

public final class NotificationFactory implements xc.b_2<PermissionGate> {
  /**
   * PermissionGate comes from AppModule.createPermissionGate.
   */
  public static PermissionGate provide(AppModule module, OnboardingPreferences<Boolean> onboardingPreferences, EventListener eventListener) {
    return xc.d_2.e(module.createPermissionGate(onboardingPreferences, eventListener));
  }
}
