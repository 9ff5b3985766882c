/*
 * Supplies an AttachmentContract by passing the job details repository, photo update DAO, file
 * repository, data store, update merger, downloadable file source and connectivity checker to
 * ServiceModule.createTripService, which builds a JobPhotosPresenter from them. The result passes
 * through xc.d_2.e before it is returned.
 */
package app.di2;

import app.contracts.AttachmentContract;
import app.contracts.PhotoUpdateMerger;
import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.download2.DownloadableFileSource;
import app.files.FileRepository;
import app.work.repository.JobDetailsRepository;
import connectivity.ConnectivityChecker;
import app.sync.DataStore;

public final class AttachmentContractProvider implements xc.b_2<AttachmentContract> {
  public static AttachmentContract provide(ServiceModule module, JobDetailsRepository repository, JobDetailsPhotoUpdatesDao updatesDao, FileRepository fileRepository, DataStore dataStore, PhotoUpdateMerger updateMerger, DownloadableFileSource downloadableFileSource, ConnectivityChecker checker) {
    return xc.d_2.e(module.createTripService(repository, updatesDao, fileRepository, dataStore, updateMerger, downloadableFileSource, checker));
  }
}
