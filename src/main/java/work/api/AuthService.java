package work.api;

import com.briratro.work.data.model.AuthToken;

import app.callback2.ResultCallback;
import app.http.Path2;
import app.rx.Observable;
import app.rx.Subscription;
import app.session.LoginData;

import okhttp3.ResponseBody;

/**
 * Authentication calls. Methods that return a Subscription let the caller unsubscribe; the void
 * ones report only through the callback.
 */
public interface AuthService {
    void validateToken(AuthToken accessToken, ResultCallback<LoginData> callback);

    Subscription login(String username, String password, ResultCallback<LoginData> callback);

    Observable<retrofit2.j_2<ResponseBody>> downloadFile(@Path2 String uri);

    void revokeToken(String accessToken, ResultCallback<Void> callback);

    Subscription fetchProfile(String userId, ResultCallback<retrofit2.j_2<String>> callback);
}
