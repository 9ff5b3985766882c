/*
 * Declares the authentication calls. Token validation and revocation report only through a
 * ResultCallback, login and fetchProfile also return an fe.m_2, and downloadFile takes no callback
 * and returns an fe.f_2 holding the response.
 */
package work.api;

import com.briratro.work.data.model.AuthToken;

import app.callback2.ResultCallback;
import app.http.Path2;
import app.rx.Observable;
import app.rx.Subscription;
import app.session.LoginData;

import okhttp3.ResponseBody;

public interface AuthService {
    void validateToken(AuthToken accessToken, ResultCallback<LoginData> callback);

    fe.m_2 login(String username, String password, ResultCallback<LoginData> callback);

    fe.f_2<retrofit2.Response<ResponseBody>> downloadFile(@Path2 String uri);

    void revokeToken(String accessToken, ResultCallback<Void> callback);

    fe.m_2 fetchProfile(String userId, ResultCallback<retrofit2.Response<String>> callback);
}
