// Stand-in: alias of com.birbit.android.jobqueue.JobManager (android-priority-jobqueue 2.0.1).
package sync;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.config.Configuration;

public class Context2 extends d1.Context2 {

    public Context2(Configuration configuration) {
        super(configuration);
    }

    /** cancelJobsInBackground */
    public void cancelJobs(CancelResult.AsyncCancelCallback callback, SyncPriority priority, String... tags) {
        cancelJobsInBackground(callback, priority.constraint, tags);
    }
}
