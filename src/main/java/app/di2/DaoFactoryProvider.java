package app.di2;

import app.dashboard.PartsPresenter;
import app.work.repository.JobDetailsRepository;

public final class DaoFactoryProvider implements xc.b_2<PartsPresenter> {
  /**
   * The full map's presenter from TokenFactoryModule.createTokenStore, over the job details store.
   */
  public static PartsPresenter provide(TokenFactoryModule module, JobDetailsRepository repository) {
    return xc.d_2.e(module.createTokenStore(repository));
  }
}
