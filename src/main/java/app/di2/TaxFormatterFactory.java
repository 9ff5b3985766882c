/*
 * Gets a PartsListener from TaxModule, which wraps the given TaxRateModel in a new
 * TaxRatePresenter.
 */
package app.di2;

import app.partedit.PartsListener;
import app.work.repository.TaxRateModel;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class TaxFormatterFactory implements b_2<PartsListener> {
  public static PartsListener create(TaxModule module, TaxRateModel taxRateModel) {
    return d_2.e(module.provideTaxFormatter(taxRateModel));
  }
}
