// Stand-in: alias of org.androidannotations.api.sharedpreferences.SharedPreferencesHelper (androidannotations-api 4.8.0).
package app.settings;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public abstract class BasePreferences extends SharedPreferencesHelper {

    public BasePreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /** getSharedPreferences() */
    protected SharedPreferences sharedPreferences() {
        return getSharedPreferences();
    }

    /** stringField(key, defaultValue) */
    protected StringSetting stringSetting(String key, String defaultValue) {
        return new StringSetting(stringField(key, defaultValue));
    }

    /** booleanField(key, defaultValue) */
    protected BooleanSetting booleanSetting(String key, boolean defaultValue) {
        return new BooleanSetting(booleanField(key, defaultValue));
    }
}
