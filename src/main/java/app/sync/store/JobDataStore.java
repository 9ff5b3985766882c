package app.sync.store;

import app.jobs.UpdateFileJob;
import app.sync.DataStore;

import sync.Context2;

/**
 * Queues the job that sends every pending photo and file update.
 */
public class JobDataStore implements DataStore {

    private final Context2 jobManager;

    public JobDataStore(Context2 jobManager) {
        this.jobManager = jobManager;
    }

    @Override
    public void execute() {
        jobManager.addJobInBackground(new UpdateFileJob());
    }
}
