/*
 * Builds the PhotoStorageContract through ServiceModule.createTimeService from the job details
 * repository, a DownloadableFileSource and a ConnectivityChecker, passed in that order.
 */
package app.di2;

import app.contracts.PhotoStorageContract;
import app.download2.DownloadableFileSource;
import connectivity.ConnectivityChecker;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class JobDocumentsContractFactory implements b_2<PhotoStorageContract> {
  public static PhotoStorageContract create(ServiceModule module, JobDetailsRepository jobDetailsRepository,
      DownloadableFileSource locationProvider, ConnectivityChecker attachmentStorage) {
    return d_2.e(module.createTimeService(jobDetailsRepository, locationProvider, attachmentStorage));
  }
}
