package app.di2;

import app.jobsync.TemplateSync;
import app.work.repository.TemplateRepository;
import work.api.TemplatesService;

public final class TemplateSyncFactory implements xc.b_2<TemplateSync> {
  /**
   * The e-mail template sync from StorageModule.provideTemplateSync, over the templates service
   * and the local template store.
   */
  public static TemplateSync provide(StorageModule module, TemplatesService templatesService, TemplateRepository templateRepository) {
    return xc.d_2.e(module.provideTemplateSync(templatesService, templateRepository));
  }
}
