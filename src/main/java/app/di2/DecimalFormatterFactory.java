/*
 * Builds a PartEditListener through DecimalInputFormatter.createAmountInputContract from a
 * StringSetting and java.text DecimalFormatSymbols, both passed on unchanged.
 */
package app.di2;

import app.partedit.PartEditListener;
import app.work.repository.StringSetting;
import app.di.provider.b_2;
import app.di.provider.d_2;

import java.text.DecimalFormatSymbols;

public final class DecimalFormatterFactory implements b_2<PartEditListener> {
  public static PartEditListener create(DecimalInputFormatter module, StringSetting stringSetting, DecimalFormatSymbols symbols) {
    return d_2.e(module.createAmountInputContract(stringSetting, symbols));
  }
}
