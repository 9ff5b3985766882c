/*
 * Supplies TemplateSync by pairing the templates service with the template repository in
 * StorageModule.provideTemplateSync, returned through xc.d_2.e.
 */
package app.di2;

import app.jobsync.TemplateSync;
import app.work.repository.TemplateRepository;
import work.api.TemplatesService;

public final class ScheduleProvider implements xc.b_2<TemplateSync> {
  public static TemplateSync provide(StorageModule module, TemplatesService templatesService, TemplateRepository templateRepository) {
    return xc.d_2.e(module.provideTemplateSync(templatesService, templateRepository));
  }
}
