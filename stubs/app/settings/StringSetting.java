// Stand-in: alias of org.androidannotations.api.sharedpreferences.StringPrefField (androidannotations-api 4.8.0), wrapping the final class.
package app.settings;

import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class StringSetting {

    private final StringPrefField field;

    StringSetting(StringPrefField field) {
        this.field = field;
    }

    public String get() {
        return field.get();
    }

    public String getOr(String defaultValue) {
        return field.getOr(defaultValue);
    }

    /** getOr(defaultValue) */
    public String get(String defaultValue) {
        return field.getOr(defaultValue);
    }

    /** get() */
    public String getValue() {
        return field.get();
    }

    /** get() */
    public String a() {
        return field.get();
    }
}
