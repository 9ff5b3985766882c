/*
 * Builds an Android TextWatcher through DecimalInputFormatter.createAlternateTextWatcher from a
 * VisibilityToggle, DecimalFormatSymbols and a Locale, forwarded in that order.
 */
package app.di2;

import android.text.TextWatcher;

import app.partedit.VisibilityToggle;
import app.di.provider.b_2;
import app.di.provider.d_2;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberInputWatcherFactory implements b_2<TextWatcher> {
  public static TextWatcher create(DecimalInputFormatter module, VisibilityToggle visibilityToggle, DecimalFormatSymbols symbols, Locale locale) {
    return d_2.e(module.createAlternateTextWatcher(visibilityToggle, symbols, locale));
  }
}
