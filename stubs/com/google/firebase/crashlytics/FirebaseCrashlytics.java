// Stand-in: com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase, not runnable here); no crash-report service exists here, so reports go nowhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    protected FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
