/*
 * Static provider that exposes AppModule.createFieldState's result as the graph's
 * DriverSessionManager.
 */
package app.di2;

import app.analytics.EventListener;
import app.user.loading.UserInfoLoader;
import app.work.repository.OnboardingPreferences;
import app.work.repository.StringSetting;
import worklog.DriverSessionManager;

public final class ExpenseFactory implements xc.b_2<DriverSessionManager> {
  /**
   * DriverSessionManager comes from AppModule.createFieldState.
   */
  public static DriverSessionManager provide(AppModule module, UserInfoLoader userInfoLoader, OnboardingPreferences<Boolean> onboardingPreferences, EventListener eventListener, StringSetting stringSetting) {
    // The user info loader, the Boolean onboarding preference, the event listener and the string
    // setting go to the module in the order they were received.
    return xc.d_2.e(module.createFieldState(userInfoLoader, onboardingPreferences, eventListener, stringSetting));
  }
}
