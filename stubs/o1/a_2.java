// Stand-in: alias of com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService (android-priority-jobqueue 2.0.1).
package o1;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import d1.k_2;

public abstract class a_2 extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return b();
    }

    /** getJobManager */
    protected abstract k_2 b();
}
