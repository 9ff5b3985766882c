// Stand-in: alias of com.birbit.android.jobqueue.JobManager (android-priority-jobqueue 2.0.1).
package jobqueue;

import com.birbit.android.jobqueue.config.Configuration;

public class Context2 extends sync.Context2 {

    public Context2(Configuration configuration) {
        super(configuration);
    }
}
