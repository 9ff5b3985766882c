// Stand-in: alias of com.birbit.android.jobqueue.JobManager (android-priority-jobqueue 2.0.1).
package sync;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.config.Configuration;

public class Context2 extends d1.Context2 {

    public Context2(Configuration configuration) {
        super(configuration);
    }

    /**
     * addJobInBackground: the app queues from the main thread (a login result, a button), where the library's
     * blocking addJob refuses to run.
     */
    @Override
    public void addJob(com.birbit.android.jobqueue.Job job) {
        addJobInBackground(job);
    }

    /** cancelJobsInBackground */
    public void cancelJobs(CancelResult.AsyncCancelCallback callback, SyncPriority priority, String... tags) {
        cancelJobsInBackground(callback, priority.constraint, tags);
    }
}
