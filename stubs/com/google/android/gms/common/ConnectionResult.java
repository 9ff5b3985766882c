// Stand-in: com.google.android.gms.common.ConnectionResult (Play services, not served here); the outcome of connecting to location services.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
