// Stand-in: com.google.android.gms.common.api.Api (Play services, not served here); names a service a GoogleApiClient connects to.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
