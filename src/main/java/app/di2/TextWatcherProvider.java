/*
 * Supplies a TextWatcher from the DecimalInputFormatter module, built from a VisibilityToggle,
 * DecimalFormatSymbols and Locale. FormatSymbolsProvider and LocaleProvider return the toggle and
 * locale types.
 */
package app.di2;

import android.text.TextWatcher;

import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.partedit.VisibilityToggle;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Implements ScopedProvider for TextWatcher; provide is static.
 */
public final class TextWatcherProvider implements ScopedProvider<TextWatcher> {

    public static TextWatcher provide(DecimalInputFormatter module,
                                      VisibilityToggle toggle,
                                      DecimalFormatSymbols symbols,
                                      Locale locale) {

        return ProvisionChecks.checkProvidesReturn(module.createTextWatcher(toggle, symbols, locale));
    }
}
