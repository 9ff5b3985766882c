/*
 * Supplies the setting from SettingsModule.enabledSetting, which reads and writes the
 * showCICOOverlay preference with true as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.OnboardingPreferences;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class ModeFlagFactory implements Factory<OnboardingPreferences<Boolean>> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public ModeFlagFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPreferences<Boolean> get() {
    // A new AppPreferences is created over the current Context on every call.
    return Preconditions.e(module.enabledSetting(contextProvider.get()));
  }

  public static OnboardingPreferences<Boolean> provide(SettingsModule module,
      Context contextProvider) {
    return Preconditions.e(module.enabledSetting(contextProvider));
  }
}
