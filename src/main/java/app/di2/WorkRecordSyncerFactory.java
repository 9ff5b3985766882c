/*
 * Builds a DriverSessionManager through AppModule.createFieldState from a UserInfoLoader, an
 * onboarding store, the analytics listener and a StringSetting; ConfigFactory yields such a
 * loader, and WorkLogSyncPresenterFactory takes the result.
 */
package app.di2;

import app.analytics.EventListener;
import app.user.loading.UserInfoLoader;
import app.work.repository.OnboardingPreferences;
import app.work.repository.StringSetting;
import worklog.DriverSessionManager;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class WorkRecordSyncerFactory implements b_2<DriverSessionManager> {
  public static DriverSessionManager create(AppModule module, UserInfoLoader userInfoLoader,
      OnboardingPreferences<Boolean> onboardingStore, EventListener eventListener, StringSetting stringSetting) {
    return d_2.e(module.createFieldState(userInfoLoader, onboardingStore, eventListener, stringSetting));
  }
}
