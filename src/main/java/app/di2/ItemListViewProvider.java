/*
 * Supplies an ItemListView through ServiceModule.createLocationService, which builds a
 * StatusPresenter. The repository is passed directly, while the status DAO and config repository
 * stay wrapped in wc.a_2 when forwarded.
 */
package app.di2;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.ui.callbacks.ItemListView;
import app.work.repository.ConfigRepository;
import app.work.repository.JobDetailsRepository;

public final class ItemListViewProvider implements xc.b_2<ItemListView> {
  public static ItemListView provide(ServiceModule module, JobDetailsRepository repository, wc.a_2<JobDetailsStatusUpdatesDao> statusUpdatesDao, wc.a_2<ConfigRepository> configRepository) {
    return xc.d_2.e(module.createLocationService(repository, statusUpdatesDao, configRepository));
  }
}
