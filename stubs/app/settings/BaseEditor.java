// Stand-in: alias of org.androidannotations.api.sharedpreferences.EditorHelper (androidannotations-api 4.8.0).
package app.settings;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;

public abstract class BaseEditor<T extends BaseEditor<T>> extends EditorHelper<T> {

    public BaseEditor(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /** stringField(key) */
    protected StringEditorSetting<T> stringSetting(String key) {
        return new StringEditorSetting<>(stringField(key));
    }

    /** booleanField(key) */
    protected BooleanEditorSetting<T> booleanSetting(String key) {
        return new BooleanEditorSetting<>(booleanField(key));
    }

    /** apply() */
    public final void a() {
        apply();
    }
}
