/*
 * Builds a Repository through SettingsModule.createPreference, which wraps a StringSetting in a
 * new UserInfoCache.
 */
package app.di5;

import app.work.repository.Repository;
import app.work.repository.StringSetting;
import dagger.internal.Factory;
import app.di.provider.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Repository> {
  private final SettingsModule module;

  /**
   * Holds the StringSetting provider for UserInfoCache; several SettingsModule methods produce
   * this type, and which one arrives depends on what this provider is bound to.
   */
  private final Provider<StringSetting> stringSettingProvider;

  public RepositoryFactory(SettingsModule module,
      Provider<StringSetting> stringSettingProvider) {
    this.module = module;
    this.stringSettingProvider = stringSettingProvider;
  }

  @Override
  public Repository get() {
    return Preconditions.e(module.createPreference(stringSettingProvider.get()));
  }

  /**
   * Returns a factory that resolves the setting on each get rather than once.
   */
  public static RepositoryFactory create(SettingsModule module,
      Provider<StringSetting> stringSettingProvider) {
    return new RepositoryFactory(module, stringSettingProvider);
  }

  public static Repository provide(SettingsModule module, StringSetting stringSettingProvider) {
    return Preconditions.e(module.createPreference(stringSettingProvider));
  }
}
