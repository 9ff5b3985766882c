/*
 * Supplies the setting from SettingsModule.flagSetting, which uses OfflineSyncPreferences rather
 * than AppPreferences and reads the hintForOfflineGot entry with false as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.OnboardingPreferences;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class FlagFactory implements Factory<OnboardingPreferences<Boolean>> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public FlagFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPreferences<Boolean> get() {
    // Each call builds a new preferences wrapper for the Context returned at that moment.
    return Preconditions.e(module.flagSetting(contextProvider.get()));
  }

  public static OnboardingPreferences<Boolean> provide(SettingsModule module,
      Context contextProvider) {
    return Preconditions.e(module.flagSetting(contextProvider));
  }
}
