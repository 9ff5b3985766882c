// Stand-in: alias of androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX localbroadcastmanager 1.0.0).
package m0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LocalBroadcastManager {

    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /**
     * New wrapper per call; AndroidX returns one shared instance, which each wrapper holds.
     */
    public static LocalBroadcastManager b(Context context) {
        return new LocalBroadcastManager(
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context));
    }

    public void c(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void e(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean d(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
