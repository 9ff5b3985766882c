package repository;

import com.briratro.work.data.model.AuthToken;

import app.work.repository.CacheManager;

/**
 * The access token store as the data module builds it; see {@link app.work.repository.AuthTokenStore}.
 */
public interface SettingsRepository extends CacheManager {

    @Override
    default boolean isAvailable() {
        return getToken() != null;
    }

    @Override
    default AuthToken getCurrent() {
        return getToken();
    }
}
