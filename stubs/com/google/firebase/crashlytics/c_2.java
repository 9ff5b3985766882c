// Stand-in: alias of com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase, not runnable here).
package com.google.firebase.crashlytics;

public class c_2 {

    /** getInstance */
    public static FirebaseCrashlytics a() {
        return FirebaseCrashlytics.getInstance();
    }
}
