/*
 * Supplies a String holding the StringSetting's current value, obtained through
 * DecimalInputFormatter.formatValue, which returns that value unchanged.
 */
package app.di2;

import app.work.repository.StringSetting;

public final class FormattedValueProvider implements xc.b_2<String> {
  public static String provide(DecimalInputFormatter formatter, StringSetting setting) {
    return xc.d_2.e(formatter.formatValue(setting));
  }
}
