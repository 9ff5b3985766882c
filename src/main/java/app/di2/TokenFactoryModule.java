/*
 * Creates a new WorkDetailsPresenter over the job details repository each time a PartsPresenter is
 * requested.
 */
package app.di2;

import app.dashboard.PartsPresenter;
import app.dashboard.WorkDetailsPresenter;
import app.work.repository.JobDetailsRepository;

public class TokenFactoryModule {
  public PartsPresenter createTokenStore(JobDetailsRepository repository) {
    return new WorkDetailsPresenter(repository);
  }
}
