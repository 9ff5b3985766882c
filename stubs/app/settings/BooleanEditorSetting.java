// Stand-in: alias of org.androidannotations.api.sharedpreferences.BooleanPrefEditorField (androidannotations-api 4.8.0), wrapping the final class.
package app.settings;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;

public final class BooleanEditorSetting<T extends EditorHelper<T>> {

    private final BooleanPrefEditorField<T> field;

    BooleanEditorSetting(BooleanPrefEditorField<T> field) {
        this.field = field;
    }

    public T put(boolean value) {
        return field.put(value);
    }
}
