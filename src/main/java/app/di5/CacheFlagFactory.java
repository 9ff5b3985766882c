/*
 * Supplies the setting from SettingsModule.cacheFlagSetting, which reads and writes the loggedIn
 * preference and passes false as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.OnboardingPreferences;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class CacheFlagFactory implements Factory<OnboardingPreferences<Boolean>> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public CacheFlagFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPreferences<Boolean> get() {
    // Every call wraps a new AppPreferences built from the Context that the provider returns at
    // that moment.
    return Preconditions.e(module.cacheFlagSetting(contextProvider.get()));
  }

  public static OnboardingPreferences<Boolean> provide(SettingsModule module,
      Context contextProvider) {
    return Preconditions.e(module.cacheFlagSetting(contextProvider));
  }
}
