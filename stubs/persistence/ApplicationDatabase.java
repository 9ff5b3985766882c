// Stand-in: alias of com.birbit.android.jobqueue.network.NetworkUtil (android-priority-jobqueue 2.0.1).
package persistence;

import com.birbit.android.jobqueue.network.NetworkUtil;

public interface ApplicationDatabase extends NetworkUtil {
}
