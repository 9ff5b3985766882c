/*
 * Gates network calls on connectivity and a stored auth token, and exposes that token as strings.
 * ConnectivityChecker is checked before AuthTokenStore, so being offline is reported ahead of a
 * missing token. hasPendingCall and isCallCancelled report failures through the given callback and
 * return a boolean, while getSessionCall and buildRequest return f_2 values built from exceptions.
 */
package app.data;

import com.briratro.work.data.model.AuthToken;

import app.callback2.ResultCallback;

import app.connectivity.ConnectivityChecker;

import app.error.ErrorCategory;

import network.NetworkStatus;

import app.work.repository.AuthTokenStore;

import fe.f_2;

import services.SessionStore;

import java.net.ConnectException;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class AuthGuard implements SessionStore {

    private ConnectivityChecker networkMonitor;
    private AuthTokenStore authStore;

    public AuthGuard(AuthTokenStore authStore, ConnectivityChecker networkMonitor) {
        this.networkMonitor = networkMonitor;
        this.authStore = authStore;
    }

    @Override
    public boolean hasPendingCall(ResultCallback<?> callback) {
        // Returns true only when online and a token exists; when offline, isCallCancelled has
        // already called onFailure, so the callback gets one failure, not two.
        boolean isPendingCall = isCallCancelled(callback);
        if (isPendingCall) {
            if (authStore.getToken() == null) {
                callback.onFailure("Not Authenticated", ErrorCategory.AUTHENTICATION_ERROR);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isCallCancelled(ResultCallback<?> callback) {
        // Returns true for any status other than OFFLINE; on OFFLINE it reports a connection error
        // first.
        if (networkMonitor.getNetworkStatus() == NetworkStatus.OFFLINE) {
            callback.onFailure("No Connection", ErrorCategory.CONNECTION_ERROR);
            return false;
        }
        return true;
    }

    @Override
    public f_2 getSessionCall() {
        if (networkMonitor.getNetworkStatus() == NetworkStatus.OFFLINE) {
            return f_2.l(new ConnectException("We are offline"));
        } else if (authStore.getToken() == null) {
            return buildRequest(HttpURLConnection.HTTP_UNAUTHORIZED, "Auth Token is null");
        }
        // Null means online with a token present; an f_2 is returned only when something blocks
        // the call.
        return null;
    }

    @Override
    public String getUserId() {
        AuthToken token = authStore.getToken();
        // Yields "<type> <token>", e.g. type Bearer and token abc give "Bearer abc"; a stored
        // token is required because getToken's result is used directly.
        return String.format("%s %s", token.getTokenType(), token.getAccessToken());
    }

    @Override
    public f_2 buildRequest(int errorCode, String msg) {
        HttpException error = new HttpException(Response.error(errorCode, buildErrorBody(msg)));
        return f_2.l(error);
    }

    private ResponseBody buildErrorBody(String msg) {
        // msg is inserted unescaped, so "Auth Token is null" gives {"msg":["Auth Token is null"]}.
        return ResponseBody.create(MediaType.parse("application/json"),
                "{\"msg\":[\"" + msg + "\"]}");
    }

    @Override
    public void storeToken(AuthToken authToken) {
        authStore.saveToken(authToken);
    }

    @Override
    public void clearSession() {
        authStore.clearToken();
    }

    @Override
    public String getUserName() {
        return authStore.getToken().getAccessToken();
    }
}
