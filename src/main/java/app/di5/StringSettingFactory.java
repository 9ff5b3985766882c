/*
 * Supplies the StringSetting from SettingsModule.stringSetting, backed by the guid preference with
 * "" as its default argument.
 */
package app.di5;

import android.content.Context;

import app.work.repository.StringSetting;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class StringSettingFactory implements Factory<StringSetting> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public StringSettingFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringSetting get() {
    // Each call creates a new adapter, and no value is cached in this factory or in the adapter.
    return Preconditions.e(module.stringSetting(contextProvider.get()));
  }

  public static StringSetting provide(SettingsModule module, Context contextProvider) {
    return Preconditions.e(module.stringSetting(contextProvider));
  }
}
