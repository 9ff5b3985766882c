// Stand-in: alias of com.birbit.android.jobqueue.JobManager (android-priority-jobqueue 2.0.1).
package d1;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

public class k_2 extends JobManager {

    public k_2(Configuration configuration) {
        super(configuration);
    }
}
