/*
 * Supplies SettingsRepository by casting the result of StorageModule.provideCompanyInfoProvider;
 * if that result is not a SettingsRepository, the cast throws ClassCastException.
 */
package app.di2;

import app.work.repository.SettingsRepository;

public final class SettingsProvider implements xc.b_2<SettingsRepository> {
  public static SettingsRepository provide(StorageModule module) {
    return xc.d_2.e((SettingsRepository) module.provideCompanyInfoProvider());
  }
}
