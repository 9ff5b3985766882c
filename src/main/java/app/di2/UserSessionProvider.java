/*
 * Supplies the UserSessionManager by forwarding seventeen dependencies, in exactly the order
 * received, to NotificationModule.createNotificationService, which builds a UserResourceManager
 * from them.
 */
package app.di2;

import app.files.FileRepository;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.session.UserSessionManager;
import app.work.repository.ClockInOutRepository;
import app.work.repository.ConfigRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import com.briratro.work.ThorApplication;
import com.briratro.work.services.notifications.TokenRegistrar;
import sync.Context2;

public final class UserSessionProvider implements xc.b_2<UserSessionManager> {
  /**
   * Six parameters share the type OnboardingPreferences<Boolean>: onboardingPreferences1,
   * onboardingPreferences, onboardingPreferences2, token, downloadDone and setupComplete. Only
   * their position tells them apart, so swapping two of them here or in createNotificationService
   * still compiles without error. The Context2 is the only input that stays wrapped in wc.a_2.
   */
  public static UserSessionManager provide(NotificationModule module, Repository repository, StringSetting settingRepository, FileRepository fileRepository, ThorApplication application, OnboardingPreferences<Boolean> onboardingPreferences1, TokenRegistrar tokenRegistrar, ConfigRepository configRepository, TaxRateModel taxRateModel, wc.a_2<Context2> context, OnboardingPreferences<Boolean> onboardingPreferences, OnboardingPreferences<Boolean> onboardingPreferences2, OnboardingPreferences<Boolean> token, OnboardingPreferences<Boolean> downloadDone, LastUpdateStore lastUpdateStore, RangeUpdateStore rangeUpdateStore, ClockInOutRepository clockInOutRepository, OnboardingPreferences<Boolean> setupComplete) {
    return xc.d_2.e(module.createNotificationService(repository, settingRepository, fileRepository, application, onboardingPreferences1, tokenRegistrar, configRepository, taxRateModel, context, onboardingPreferences, onboardingPreferences2, token, downloadDone, lastUpdateStore, rangeUpdateStore, clockInOutRepository, setupComplete));
  }
}
