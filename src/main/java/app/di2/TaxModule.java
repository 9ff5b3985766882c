/*
 * Builds a new TaxRatePresenter over the TaxRateModel on each call and returns it as a
 * PartsListener.
 */
package app.di2;

import app.invoice.edit.TaxRatePresenter;
import app.partedit.PartsListener;
import app.work.repository.TaxRateModel;

public class TaxModule {
  PartsListener provideTaxFormatter(TaxRateModel taxRateModel) {
    return new TaxRatePresenter(taxRateModel);
  }
}
