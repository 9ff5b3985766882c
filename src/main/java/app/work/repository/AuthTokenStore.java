package app.work.repository;

import com.briratro.work.data.model.AuthToken;

/**
 * The signed-in user's access token, kept across app starts; null when nobody is signed in.
 */
public interface AuthTokenStore {

    AuthToken getToken();

    void saveToken(AuthToken token);

    void clearToken();
}
