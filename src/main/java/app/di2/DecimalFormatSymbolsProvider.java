/*
 * Supplies locale-specific DecimalFormatSymbols through
 * DecimalInputFormatter.createDecimalFormatSymbols, which builds a new instance for the given
 * locale on every call.
 */
package app.di2;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class DecimalFormatSymbolsProvider implements xc.b_2<DecimalFormatSymbols> {
  public static DecimalFormatSymbols provide(DecimalInputFormatter formatter, Locale locale) {
    return xc.d_2.e(formatter.createDecimalFormatSymbols(locale));
  }
}
