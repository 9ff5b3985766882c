/*
 * Supplies a StartView through ServiceModule.createSessionService, which builds a
 * SignatureListPresenter from the wrapped repository, the wrapped signature update DAO and the
 * path provider.
 */
package app.di2;

import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.files.PathProvider;
import app.ui.callbacks.StartView;
import app.work.repository.JobDetailsRepository;

public final class StartViewProvider implements xc.b_2<StartView> {
  public static StartView provide(ServiceModule module, wc.a_2<JobDetailsRepository> repository, wc.a_2<JobDetailsSignatureUpdatesDao> updatesDao, PathProvider pathProvider) {
    return xc.d_2.e(module.createSessionService(repository, updatesDao, pathProvider));
  }
}
