// Stand-in: GcmJobSchedulerService (android-priority-jobqueue 2.0.1), which extends Play services' GcmTaskService; no
// Play services are served here, so this is a plain service that holds the job manager accessor and runs no GCM tasks.
package o1;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d1.k_2;

public abstract class c_2 extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** getJobManager */
    protected abstract k_2 a();
}
