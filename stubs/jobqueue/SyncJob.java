// Stand-in: alias of com.birbit.android.jobqueue.Job (android-priority-jobqueue 2.0.1).
package jobqueue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;

public abstract class SyncJob extends Job {

    protected SyncJob(Params params) {
        super(params);
    }
}
