/*
 * Declares session state: storing and clearing the auth token, reading the user name and id,
 * checking a callback's pending or cancelled call, and building requests.
 */
package work.api;

import com.briratro.work.data.model.AuthToken;

import app.callback2.ResultCallback;
import app.rx.Observable;

public interface SessionStore {

    void storeToken(AuthToken accessToken);

    void clearSession();

    boolean hasPendingCall(ResultCallback<?> callback);

    boolean isCallCancelled(ResultCallback<?> callback);

    fe.f_2 getSessionCall();

    String getUserName();

    String getUserId();

    fe.f_2 buildRequest(int method, String uri);
}
