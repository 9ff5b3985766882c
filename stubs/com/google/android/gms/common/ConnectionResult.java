// Stand-in: Google Play services ConnectionResult (not served), the status codes the code reads.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
