// Stand-in: alias of FrameworkJobSchedulerService.createSchedulerFor (android-priority-jobqueue 2.0.1).
package jobservice;

import android.content.Context;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.Scheduler;

public final class ServiceIntents {

    private ServiceIntents() {
    }

    /** createSchedulerFor */
    public static Scheduler create(Context context, Class<? extends FrameworkJobSchedulerService> serviceClass) {
        return FrameworkJobSchedulerService.createSchedulerFor(context, serviceClass);
    }
}
