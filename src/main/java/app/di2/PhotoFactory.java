/*
 * Static provider of the file download manager, typed as PhotoStorageContract and built by
 * ServiceModule from the job details repository, the downloadable file source and the connectivity
 * checker.
 */
package app.di2;

import app.contracts.PhotoStorageContract;
import app.download2.DownloadableFileSource;
import app.work.repository.JobDetailsRepository;
import connectivity.ConnectivityChecker;

public final class PhotoFactory implements xc.b_2<PhotoStorageContract> {
  /**
   * Yields the FileDownloadManager built by createTimeService.
   */
  public static PhotoStorageContract provide(ServiceModule module, JobDetailsRepository repository, DownloadableFileSource downloadableFileSource, ConnectivityChecker connectivityChecker) {
    return xc.d_2.e(module.createTimeService(repository, downloadableFileSource, connectivityChecker));
  }
}
