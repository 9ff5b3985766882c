/*
 * Static setters that inject collaborators into a NumberEditBaseActivity by writing its fields
 * directly, one field per method, overwriting whatever each field held.
 */
package app.partedit;

import android.text.TextWatcher;
import com.briratro.work.ui.details.edit.parts.NumberEditBaseActivity;
import java.text.DecimalFormatSymbols;

public final class PartEditAccessors {

    /**
     * Method names differ from field names: setSecondaryWatcher writes amountWatcher, setPattern
     * writes currencySymbol, setPrimaryWatcher writes percentWatcher, and setListener writes
     * presenter.
     */
    public static void setSecondaryWatcher(NumberEditBaseActivity receiver, TextWatcher watcher) {
        receiver.amountWatcher = watcher;
    }

    public static void setPattern(NumberEditBaseActivity receiver, String pattern) {
        receiver.currencySymbol = pattern;
    }

    public static void setPrimaryWatcher(NumberEditBaseActivity receiver, TextWatcher watcher) {
        receiver.percentWatcher = watcher;
    }

    public static void setFormatSymbols(NumberEditBaseActivity receiver, DecimalFormatSymbols formatSymbols) {
        receiver.decimalSymbols = formatSymbols;
    }

    public static void setListener(NumberEditBaseActivity receiver, PartEditListener listener) {
        receiver.presenter = listener;
    }

}
