/*
 * Contract for storing, registering, fetching and revoking a push token; FcmTokenManager
 * implements it.
 */
package com.briratro.work.services.notifications;

import app.callback2.ResultCallback;

public interface TokenRegistrar {

    void saveTokenAndRegister(String token);

    void registerToken();

    void fetchToken(FcmTokenManager.TokenCallback callback);

    void unregisterToken(ResultCallback<Void> callback);
}
