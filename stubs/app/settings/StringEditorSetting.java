// Stand-in: alias of org.androidannotations.api.sharedpreferences.StringPrefEditorField (androidannotations-api 4.8.0), wrapping the final class.
package app.settings;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

public final class StringEditorSetting<T extends EditorHelper<T>> {

    private final StringPrefEditorField<T> field;

    StringEditorSetting(StringPrefEditorField<T> field) {
        this.field = field;
    }

    public T put(String value) {
        return field.put(value);
    }

    /** put(value) */
    public T a(String value) {
        return field.put(value);
    }
}
