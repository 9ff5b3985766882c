package app.storage;

import app.jobs.UpdateFileJob;

import sync.Context2;

/**
 * Runs after the pending photo updates change: queues the job that uploads, renames and deletes
 * the job photos stored as updates (UpdateFileJob works through every pending update).
 */
public class DataStore {

    private final Context2 jobManager;

    public DataStore(Context2 jobManager) {
        this.jobManager = jobManager;
    }

    public void execute() {
        jobManager.addJobInBackground(new UpdateFileJob());
    }
}
