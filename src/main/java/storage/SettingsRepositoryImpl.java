/*
 * The token is cached in memory after the stored JSON is first read. Saving writes the setting
 * before it updates the cache, and clearing empties both. A serialization failure on save clears
 * the setting rather than leave an older token behind.
 */
package storage;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.AuthToken;

import app.util2.Logger2;
import app.util2.StringUtils;
import app.work.repository.StringSetting;

import repository.SettingsRepository;

import java.io.IOException;

/**
 * Keeps the access token in a string setting as JSON. An empty setting means no token; a value
 * that cannot be parsed reads as no token too.
 */
public class SettingsRepositoryImpl implements SettingsRepository {

    private static final String TAG = "SettingsRepositoryImpl";
    private final StringSetting storage;
    private AuthToken token;

    public SettingsRepositoryImpl(StringSetting storage) {
        this.storage = storage;
    }

    @Override
    public AuthToken getToken() {
        // The setting is read again while the cache is null, so an empty or unparsable value is
        // retried on every call.
        if (token == null) {
            String string = storage.get();
            if (!StringUtils.isEmpty(string)) {
                try {
                    token = LoganSquare.parse(string, AuthToken.class);
                } catch (IOException e) {
                    Logger2.exception(TAG, e);
                }
            }
        }
        return token;
    }

    @Override
    public void saveToken(AuthToken token) {
        try {
            storage.set(LoganSquare.serialize(token));
            // The cache is set only after the write has returned without an exception.
            this.token = token;
        } catch (IOException e) {
            Logger2.exception(TAG, e);
            clearToken();
        }
    }

    @Override
    public void clearToken() {
        storage.set("");
        token = null;
    }
}
