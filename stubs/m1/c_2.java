// Stand-in: alias of com.birbit.android.jobqueue.network.NetworkUtilImpl (android-priority-jobqueue 2.0.1).
package m1;

import android.content.Context;

import com.birbit.android.jobqueue.network.NetworkUtilImpl;

import persistence.ApplicationDatabase;

public class c_2 extends NetworkUtilImpl implements ApplicationDatabase {

    public c_2(Context context) {
        super(context);
    }

    @Override
    public int getNetworkStatus(Context context) {
        return b(context);
    }

    /** getNetworkStatus */
    public int b(Context context) {
        return super.getNetworkStatus(context);
    }
}
