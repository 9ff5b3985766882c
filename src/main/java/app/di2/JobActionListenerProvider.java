/*
 * Supplies a JobActionListener through ServiceModule.createAuthService, which builds a
 * CustomFieldsPresenter from the wrapped repository, the wrapped custom-field update DAO and the
 * sync manager, forwarded in the order received.
 */
package app.di2;

import app.data.updates.CustomFieldsUpdatesDao;
import app.jobsync.SyncManager;
import app.ui.callbacks.JobActionListener;
import app.work.repository.JobDetailsRepository;

public final class JobActionListenerProvider implements xc.b_2<JobActionListener> {
  public static JobActionListener provide(ServiceModule module, wc.a_2<JobDetailsRepository> repository, wc.a_2<CustomFieldsUpdatesDao> fieldsUpdatesDao, SyncManager syncManager) {
    return xc.d_2.e(module.createAuthService(repository, fieldsUpdatesDao, syncManager));
  }
}
