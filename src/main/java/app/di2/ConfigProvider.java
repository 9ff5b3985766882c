/*
 * Supplies the TemplateRepository from StorageModule.provideTemplateRepository, taking no other
 * dependencies.
 */
package app.di2;

import app.work.repository.TemplateRepository;

public final class ConfigProvider implements xc.b_2<TemplateRepository> {
  public static TemplateRepository provide(StorageModule module) {
    return xc.d_2.e(module.provideTemplateRepository());
  }
}
