package app.di2;

import app.contracts.JobDetailsDataSource;
import app.ui.callbacks.TrackingView;
import app.work.repository.Repository;

public final class DetailsFactory implements xc.b_2<TrackingView> {
  /**
   * Yields the presenter built by createSettingsService; the repository is passed on as a wc.a_2.
   */
  public static TrackingView provide(ServiceModule module, wc.a_2<Repository> repository, JobDetailsDataSource detailsDataSource) {
    return xc.d_2.e(module.createSettingsService(repository, detailsDataSource));
  }
}
