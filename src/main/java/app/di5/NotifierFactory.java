/*
 * Builds a TokenRegistrar through SettingsModule.createNotifier, which constructs an
 * FcmTokenManager from an AuthService, a StringSetting and an OnboardingPreferences<Boolean>. get
 * resolves the three from their providers on each call, and provide takes resolved values.
 */
package app.di5;

import app.work.repository.OnboardingPreferences;
import app.work.repository.StringSetting;
import com.briratro.work.services.notifications.TokenRegistrar;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;
import work.api.AuthService;

public final class NotifierFactory implements Factory<TokenRegistrar> {
  private final SettingsModule module;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Holds the StringSetting provider, whose value is passed second; several SettingsModule methods
   * return this type, and the one that arrives depends on what the provider is bound to.
   */
  private final Provider<StringSetting> tokenSettingProvider;

  /**
   * Holds the Boolean setting provider, whose value is passed third.
   */
  private final Provider<OnboardingPreferences<Boolean>> enabledSettingProvider;

  public NotifierFactory(SettingsModule module,
      Provider<AuthService> authServiceProvider,
      Provider<StringSetting> tokenSettingProvider,
      Provider<OnboardingPreferences<Boolean>> enabledSettingProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.tokenSettingProvider = tokenSettingProvider;
    this.enabledSettingProvider = enabledSettingProvider;
  }

  @Override
  public TokenRegistrar get() {
    // Each call gives a new FcmTokenManager, because the module constructs one with new.
    return Preconditions.e(module.createNotifier(authServiceProvider.get(), tokenSettingProvider.get(), enabledSettingProvider.get()));
  }

  public static TokenRegistrar provide(SettingsModule module, AuthService authServiceProvider,
      StringSetting tokenSettingProvider,
      OnboardingPreferences<Boolean> enabledSettingProvider) {
    return Preconditions.e(module.createNotifier(authServiceProvider, tokenSettingProvider, enabledSettingProvider));
  }
}
