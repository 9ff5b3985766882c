/*
 * Supplies the StringSetting from SettingsModule.nameSetting, which reads and writes the userInfo
 * preference with "" as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.StringSetting;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class PreferenceFactory implements Factory<StringSetting> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public PreferenceFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringSetting get() {
    return Preconditions.e(module.nameSetting(contextProvider.get()));
  }

  /**
   * Returns a factory that waits until get to call the module, unlike provide, which calls it at
   * once.
   */
  public static PreferenceFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new PreferenceFactory(module, contextProvider);
  }

  public static StringSetting provide(SettingsModule module, Context contextProvider) {
    return Preconditions.e(module.nameSetting(contextProvider));
  }
}
