/*
 * Supplies the setting that SettingsModule.modeSetting builds for a Context, which reads and
 * writes the showOnboarding preference with true as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.OnboardingPreferences;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class AlertFlagFactory implements Factory<OnboardingPreferences<Boolean>> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public AlertFlagFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPreferences<Boolean> get() {
    // Each call makes a new adapter over a new AppPreferences for whatever Context the provider
    // returns.
    return Preconditions.e(module.modeSetting(contextProvider.get()));
  }

  public static OnboardingPreferences<Boolean> provide(SettingsModule module,
      Context contextProvider) {
    return Preconditions.e(module.modeSetting(contextProvider));
  }
}
