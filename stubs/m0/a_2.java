// Stand-in: alias of androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX localbroadcastmanager 1.0.0).
package m0;

import android.content.Context;

public class a_2 extends LocalBroadcastManager {

    a_2(androidx.localbroadcastmanager.content.LocalBroadcastManager manager) {
        super(manager);
    }

    /**
     * Each call gives a new wrapper, unlike LocalBroadcastManager.getInstance, which returns the
     * same instance each time.
     */
    public static a_2 b(Context context) {
        return new a_2(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context));
    }
}
