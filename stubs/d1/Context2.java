// Stand-in: alias of com.birbit.android.jobqueue.JobManager (android-priority-jobqueue 2.0.1).
package d1;

import com.birbit.android.jobqueue.config.Configuration;

public class Context2 extends k_2 {

    public Context2(Configuration configuration) {
        super(configuration);
    }
}
