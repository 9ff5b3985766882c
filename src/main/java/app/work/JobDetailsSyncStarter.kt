/*
 * Starts a WorkDownloadJob through jobManager unless WorkDownloadJob.isRunning reports one is
 * already active, so repeated execute calls don't queue a second download; both branches log their
 * decision.
 */
package app.work

import app.download.WorkDownloadJob
import app.util2.Logger2
import sync.Context2
import worklog.WorkTask

class JobDetailsSyncStarter(private val jobManager: Context2) : WorkTask {
    private val TAG = "UpdateJobDetailsUseCase"

    override fun execute() {
        if (!WorkDownloadJob.isRunning) {
            Logger2.helper.info(TAG, "Job details sync is not running, starting")
            jobManager.addJob(WorkDownloadJob())
        } else {
            Logger2.helper.info(TAG, "Job details sync is already running, skipping")
        }
    }
}
