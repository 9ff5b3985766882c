/*
 * Builds the JobDetailsContract through ServiceModule.createCacheService, whose only input is the
 * job details repository.
 */
package app.di2;

import app.contracts.JobDetailsContract;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class JobInfoContractFactory implements b_2<JobDetailsContract> {
  public static JobDetailsContract create(ServiceModule module, JobDetailsRepository jobDetailsRepository) {
    return d_2.e(module.createCacheService(jobDetailsRepository));
  }
}
