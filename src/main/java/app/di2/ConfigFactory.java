/*
 * Builds a UserInfoLoader through AppModule.createValidator from the main Repository, a Boolean
 * onboarding preference store and the Context2 sync manager.
 */
package app.di2;

import app.user.loading.UserInfoLoader;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class ConfigFactory implements b_2<UserInfoLoader> {
  public static UserInfoLoader create(AppModule module,
                                      Repository repository,
                                      OnboardingPreferences<Boolean> onboardingStore,
                                      Context2 syncManager
  ) {
    // All three arguments go on unchanged and in the order received, so the loader's use of them
    // is decided inside the module.
    return d_2.e(module.createValidator(
        repository,
        onboardingStore,
        syncManager
    ));
  }
}
