// Stand-in: alias of com.raizlabs.android.dbflow.config.FlowLog (DBFlow 4.x), logging through android.util.Log.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public class f_2 {

    private static final String TAG = "FlowLog";

    public enum b_2 {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR), WTF(Log.ASSERT);

        final int priority;

        b_2(int priority) {
            this.priority = priority;
        }
    }

    public static void e(b_2 level, Throwable throwable) {
        // Logs every level; DBFlow's FlowLog drops those below its minimum.
        Log.println(level.priority, TAG, Log.getStackTraceString(throwable));
    }

    public static void f(Throwable throwable) {
        e(b_2.E, throwable);
    }
}
