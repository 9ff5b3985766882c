/*
 * Supplies the StringSetting from SettingsModule.tokenSetting, which reads and writes the
 * notificationToken preference with "" as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.StringSetting;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class StringPrefFactory implements Factory<StringSetting> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public StringPrefFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringSetting get() {
    // Each call builds a new adapter over a new AppPreferences for the current Context.
    return Preconditions.e(module.tokenSetting(contextProvider.get()));
  }

  public static StringSetting provide(SettingsModule module, Context contextProvider) {
    return Preconditions.e(module.tokenSetting(contextProvider));
  }
}
