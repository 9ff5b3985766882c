package app.di2;

import app.invoice.edit.TaxRatePresenter;
import app.partedit.PartsListener;
import app.work.repository.TaxRateModel;

/**
 * The tax-rate editor's module: its presenter over the stored tax rates.
 */
public class AddressModule {
  PartsListener provideTaxRatePresenter(TaxRateModel taxRateModel) {
    return new TaxRatePresenter(taxRateModel);
  }
}
