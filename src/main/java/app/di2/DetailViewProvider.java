/*
 * Supplies a DetailView through RepositoryModule.createLocalStore, which builds a
 * StatusTimelinePresenter. The repository, status update DAO and config repository arrive wrapped
 * in wc.a_2 and are forwarded still wrapped.
 */
package app.di2;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.ui.callbacks.DetailView;
import app.work.repository.ConfigRepository;
import app.work.repository.JobDetailsRepository;

public final class DetailViewProvider implements xc.b_2<DetailView> {
  public static DetailView provide(RepositoryModule module, wc.a_2<JobDetailsRepository> repository, wc.a_2<JobDetailsStatusUpdatesDao> statusUpdatesDao, wc.a_2<ConfigRepository> configRepository) {
    return xc.d_2.e(module.createLocalStore(repository, statusUpdatesDao, configRepository));
  }
}
