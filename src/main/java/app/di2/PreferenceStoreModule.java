/*
 * Supplies a PartsPresenter through TokenFactoryModule.createTokenStore, which wraps the job
 * details repository in a new WorkDetailsPresenter.
 */
package app.di2;

import app.dashboard.PartsPresenter;
import app.work.repository.JobDetailsRepository;

public final class PreferenceStoreModule implements xc.b_2<PartsPresenter> {
  public static PartsPresenter provide(TokenFactoryModule module, JobDetailsRepository repository) {
    return xc.d_2.e(module.createTokenStore(repository));
  }
}
