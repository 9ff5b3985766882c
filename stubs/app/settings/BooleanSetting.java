// Stand-in: alias of org.androidannotations.api.sharedpreferences.BooleanPrefField (androidannotations-api 4.8.0), wrapping the final class.
package app.settings;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;

public final class BooleanSetting {

    private final BooleanPrefField field;

    BooleanSetting(BooleanPrefField field) {
        this.field = field;
    }

    public Boolean get() {
        return field.get();
    }

    public Boolean getOr(Boolean defaultValue) {
        return field.getOr(defaultValue);
    }

    /** getOr(defaultValue) */
    public Boolean get(Boolean defaultValue) {
        return field.getOr(defaultValue);
    }
}
