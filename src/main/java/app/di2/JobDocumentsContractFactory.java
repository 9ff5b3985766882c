package app.di2;

import app.contracts.JobDocumentsContract;
import app.location.LocationProvider;
import app.storage.AttachmentStorage;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for JobDocumentsContract, built from the job repository, location provider and
 * attachment storage.
 */
public final class JobDocumentsContractFactory implements b_2<JobDocumentsContract> {
  public static JobDocumentsContract create(ServiceModule module, JobDetailsRepository jobDetailsRepository,
      LocationProvider locationProvider, AttachmentStorage attachmentStorage) {
    return d_2.e(module.createJobDocumentsContract(jobDetailsRepository, locationProvider, attachmentStorage));
  }
}
