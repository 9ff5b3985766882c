/*
 * Builds the SyncContract through ServiceModule.createSyncContract from the upload, download and
 * cleanup steps, the job sync queue, job details repository, work filter contract, SyncManager,
 * sync status store and analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.SyncContract;
import app.contracts.WorkFilterContract;
import app.jobsync.JobSyncQueue;
import app.jobsync.SyncManager;
import app.status.SyncStatusStore;
import app.syncsteps.CleanupStep;
import app.syncsteps.DownloadStep;
import app.syncsteps.UploadStep;
import app.work.repository.JobDetailsRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class SyncContractFactory implements b_2<SyncContract> {
  public static SyncContract create(ServiceModule module, UploadStep uploadStep, DownloadStep downloadStep,
      CleanupStep cleanupStep, JobSyncQueue jobSyncQueue, JobDetailsRepository jobDetailsRepository,
      WorkFilterContract workFilterContract, SyncManager syncManager, SyncStatusStore syncStatusStore,
      EventListener eventListener) {
    // The nine inputs are forwarded unchanged, with the three steps first in upload, download,
    // cleanup order.
    return d_2.e(module.createSyncContract(uploadStep, downloadStep, cleanupStep, jobSyncQueue,
        jobDetailsRepository, workFilterContract, syncManager, syncStatusStore, eventListener));
  }
}
