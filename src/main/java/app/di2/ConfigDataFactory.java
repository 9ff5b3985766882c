/*
 * Static provider of the job details gateway, typed as JobDetailsContract and built by
 * ServiceModule over the job details repository.
 */
package app.di2;

import app.contracts.JobDetailsContract;
import app.work.repository.JobDetailsRepository;

public final class ConfigDataFactory implements xc.b_2<JobDetailsContract> {
  /**
   * Yields the JobDetailsGateway built by createCacheService.
   */
  public static JobDetailsContract provide(ServiceModule module, JobDetailsRepository workDataSource) {
    return xc.d_2.e(module.createCacheService(workDataSource));
  }
}
