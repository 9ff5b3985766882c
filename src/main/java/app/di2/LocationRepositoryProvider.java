/*
 * Static provider of the status timeline's presenter, typed as DetailView, for the dependency
 * graph.
 */
package app.di2;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.ui.callbacks.DetailView;
import app.work.repository.ConfigRepository;
import app.work.repository.JobDetailsRepository;

public final class LocationRepositoryProvider implements xc.b_2<DetailView> {
  /**
   * The status timeline's presenter from RepositoryModule.createLocalStore.
   */
  public static DetailView provide(RepositoryModule module, wc.a_2<JobDetailsRepository> repository, wc.a_2<JobDetailsStatusUpdatesDao> statusUpdatesDao, wc.a_2<ConfigRepository> configRepository) {
    // All three dependencies are passed on as the wc.a_2 objects that were received, not as their
    // contents.
    return xc.d_2.e(module.createLocalStore(repository, statusUpdatesDao, configRepository));
  }
}
